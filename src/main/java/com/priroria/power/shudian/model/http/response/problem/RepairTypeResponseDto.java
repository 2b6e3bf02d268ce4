/*
 * Holds one repair type's id and its display name.
 */
package com.priroria.power.shudian.model.http.response.problem;

/**
 * One repair type. id is sent back as InsertSysRepairDto.type.
 */
public class RepairTypeResponseDto {
    /**
     * id is a primitive long, so an absent id reads 0 rather than null.
     */
    private long id;
    private String name;

    public RepairTypeResponseDto() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
