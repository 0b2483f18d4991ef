package me.yokeyword.indexablerv;

/**
 * Stand-in for the indexablerv library's entity type (see IndexableLayout): the field that the list
 * is indexed by, and where it hands back that field's pinyin.
 */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldPinyinIndexBy(String pinyin);
}
