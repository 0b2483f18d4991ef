/*
 * Value shared by the indexed lists, for companies as well as languages. The indexing library
 * reads the name from getFieldIndexBy and hands back its pinyin through setFieldPinyinIndexBy;
 * getPinyin then returns that pinyin.
 */
package com.melmebex.shanchaexpress.model;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One entry of an indexed list: com is its name and no its code (for a language, the translate
 * service's language code). Field names must match the response keys, or parsing breaks.
 */
public class CompanyEntity implements IndexableEntity {
    private String com;
    private String no;
    /**
     * Null until the library has set it.
     */
    private String pinyin;

    public CompanyEntity(String com, String no) {
        this.com = com;
        this.no = no;
    }

    public String getCom() {
        return com;
    }

    public String getNo() {
        return no;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String getFieldIndexBy() {
        return com;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
