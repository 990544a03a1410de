/*
 * Persists dbr_jybzqk rows through MyBatis, each bound to a record by its DBRBM column. Single
 * rows are loaded or deleted by id, inserted with every column including ID and both timestamps,
 * and counted or paged through a filter map.
 */
package com.boot.security.server.dao;

import com.boot.security.server.model.DbrJybzqk;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface DbrJybzqkDao {

    @Select("select * from dbr_jybzqk t where t.id = #{id}")
    DbrJybzqk getById(Long id);

    @Delete("delete from dbr_jybzqk where id = #{id}")
    int delete(Long id);

    int update(DbrJybzqk dbrJybzqk);

    /**
     * ID comes from the object; after the insert MyBatis writes the key the database reports into
     * the id property.
     */
    @Options(useGeneratedKeys = true, keyProperty = "id")
    @Insert("insert into dbr_jybzqk(ID, DBRBM, BZRMC, BZRXB, YDBRGX, BZRZJLX, BZRZJBM, JDXX, SXFY, QTBZJE, QTSM, createTime, updateTime) " +
            "values(#{ID}, #{DBRBM}, #{BZRMC}, #{BZRXB}, #{YDBRGX}, #{BZRZJLX}, #{BZRZJBM}, #{JDXX}, #{SXFY}, #{QTBZJE}, #{QTSM}, #{createTime}, #{updateTime})")
    int save(DbrJybzqk dbrJybzqk);

    int count(@Param("params") Map<String, Object> params);

    List<DbrJybzqk> list(@Param("params") Map<String, Object> params, @Param("offset") Integer offset, @Param("limit") Integer limit);

}
