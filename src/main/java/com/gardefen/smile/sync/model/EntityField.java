package com.gardefen.smile.sync.model;

/**
 * Entity field network model. type is one of "data", "string", "int", "double", "bool",
 * "datetime" or "unknown"; value is written and read as Gson finds it.
 */
public class EntityField {

    private String name;
    private String type;
    private Object value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
