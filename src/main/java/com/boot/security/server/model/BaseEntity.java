/*
 * Common base of the stored models: one id plus the create and update times.
 */
package com.boot.security.server.model;

import java.util.Date;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class BaseEntity {

    /**
     * The one key, under both spellings the DAOs use: MyBatis reads #{ID} from this field, while
     * getId/setId serve #{id}, keyProperty "id" and the JSON, which so has a single id.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Long ID;
    private Date createTime;
    private Date updateTime;

    /**
     * These are the only accessors of ID, because Lombok's are switched off for it.
     */
    public Long getId() {
        return ID;
    }

    public void setId(Long id) {
        this.ID = id;
    }
}
