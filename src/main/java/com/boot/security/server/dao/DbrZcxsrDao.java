/*
 * Stores dbr_zcxsr rows through MyBatis, each linked to a record by DBRBM. Single rows are loaded
 * or removed by id, inserted with BTLX, BTSL, BTBZ, BTJE and both timestamps, and counted or paged
 * by a params filter map.
 */
package com.boot.security.server.dao;

import com.boot.security.server.model.DbrZcxsr;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface DbrZcxsrDao {

    @Select("select * from dbr_zcxsr t where t.id = #{id}")
    DbrZcxsr getById(Long id);

    @Delete("delete from dbr_zcxsr where id = #{id}")
    int delete(Long id);

    int update(DbrZcxsr dbrZcxsr);

    /**
     * The supplied ID is inserted, after which MyBatis copies the generated key into the object's
     * id property.
     */
    @Options(useGeneratedKeys = true, keyProperty = "id")
    @Insert("insert into dbr_zcxsr(ID, DBRBM, BTLX, BTSL, BTBZ, BTJE, createTime, updateTime) " +
            "values(#{ID}, #{DBRBM}, #{BTLX}, #{BTSL}, #{BTBZ}, #{BTJE}, #{createTime}, #{updateTime})")
    int save(DbrZcxsr dbrZcxsr);

    int count(@Param("params") Map<String, Object> params);

    List<DbrZcxsr> list(@Param("params") Map<String, Object> params, @Param("offset") Integer offset, @Param("limit") Integer limit);

}
