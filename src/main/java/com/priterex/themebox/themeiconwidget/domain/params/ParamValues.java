/*
 * Static helpers that turn ids, type codes and field names into query-string values.
 */
package com.priterex.themebox.themeiconwidget.domain.params;

/**
 * Builds query values. Orders use the grammar field+dir[,field+dir].
 */
public class ParamValues {

    public static String orderByDesc(String field) {
        // For example, orderByDesc("id") gives "id+desc".
        return field + "+desc";
    }

    public static String id(long id) {
        return String.valueOf(id);
    }

    public static String typeId(int type) {
        return String.valueOf(type);
    }
}
