/*
 * Maintains dbr_syr rows through MyBatis, each pointing to a record via DBRBM. Rows are fetched or
 * deleted by id, inserted with all their columns including ID and the two timestamps, and counted
 * or paged with a filter map.
 */
package com.boot.security.server.dao;

import com.boot.security.server.model.DbrSyr;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface DbrSyrDao {

    @Select("select * from dbr_syr t where t.id = #{id}")
    DbrSyr getById(Long id);

    @Delete("delete from dbr_syr where id = #{id}")
    int delete(Long id);

    int update(DbrSyr dbrSyr);

    /**
     * ID is taken from the object, and useGeneratedKeys makes MyBatis write the database-reported
     * key back into its id property.
     */
    @Options(useGeneratedKeys = true, keyProperty = "id")
    @Insert("insert into dbr_syr(ID, DBRBM, SYRMC, SYRXB, YDBRGX, SYRZJLX, SYRZJBM, NSYFY, SYRJTQK, createTime, updateTime) " +
            "values(#{ID}, #{DBRBM}, #{SYRMC}, #{SYRXB}, #{YDBRGX}, #{SYRZJLX}, #{SYRZJBM}, #{NSYFY}, #{SYRJTQK}, #{createTime}, #{updateTime})")
    int save(DbrSyr dbrSyr);

    int count(@Param("params") Map<String, Object> params);

    List<DbrSyr> list(@Param("params") Map<String, Object> params, @Param("offset") Integer offset, @Param("limit") Integer limit);

}
