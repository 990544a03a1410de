/*
 * Stores dbr_gzxsr rows through MyBatis, each linked to a record by DBRBM. Rows are read or
 * deleted by id, inserted with createTime and updateTime passed in from the object, and counted or
 * paged through a filter map.
 */
package com.boot.security.server.dao;

import com.boot.security.server.model.DbrGzxsr;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface DbrGzxsrDao {

    @Select("select * from dbr_gzxsr t where t.id = #{id}")
    DbrGzxsr getById(Long id);

    @Delete("delete from dbr_gzxsr where id = #{id}")
    int delete(Long id);

    int update(DbrGzxsr dbrGzxsr);

    /**
     * The supplied ID is inserted, and MyBatis then writes the generated key back into the
     * object's id property.
     */
    @Options(useGeneratedKeys = true, keyProperty = "id")
    @Insert("insert into dbr_gzxsr(ID, DBRBM, GZBM, WGDD, WGSC, NSRBZ, GZSRJE, createTime, updateTime) " +
            "values(#{ID}, #{DBRBM}, #{GZBM}, #{WGDD}, #{WGSC}, #{NSRBZ}, #{GZSRJE}, #{createTime}, #{updateTime})")
    int save(DbrGzxsr dbrGzxsr);

    int count(@Param("params") Map<String, Object> params);

    List<DbrGzxsr> list(@Param("params") Map<String, Object> params, @Param("offset") Integer offset, @Param("limit") Integer limit);

}
