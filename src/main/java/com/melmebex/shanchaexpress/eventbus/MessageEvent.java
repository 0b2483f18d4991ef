/*
 * Carries an integer event id and an untyped payload through EventBus; the receiver picks the cast
 * for the object by the id.
 */
package com.melmebex.shanchaexpress.eventbus;

/**
 *
 * 发送消息给订阅的Activty、Frament、ViewHoder、Thread。
 * 实现发消息和订阅消息的解耦，消息发送者不用管消息发送给谁，也不用管谁订阅消息。
 *
 */
public class MessageEvent {
    /**
     * QueryTaskFragment expects a CompanyEntity with ids 1 and 2.
     */
    private int event_id;
    private Object object;

    public MessageEvent(int event_id, Object object){
        this.event_id = event_id;
        this.object = object;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
