/*
 * Handles dbr_jtcy rows through MyBatis, each tied to a record by DBRBM. Rows are fetched and
 * removed by id, counted or paged by a params filter map with offset and limit, and inserted
 * without an ID column.
 */
package com.boot.security.server.dao;

import com.boot.security.server.model.DbrJtcy;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface DbrJtcyDao {

    @Select("select * from dbr_jtcy t where t.id = #{id}")
    DbrJtcy getById(Long id);

    @Delete("delete from dbr_jtcy where id = #{id}")
    int delete(Long id);

    int update(DbrJtcy dbrJtcy);

    /**
     * Because ID is left out of the column list, the database assigns it, and useGeneratedKeys
     * copies that value into the object's id.
     */
    @Options(useGeneratedKeys = true, keyProperty = "id")
    @Insert("insert into dbr_jtcy( DBRBM, CYMC, CYXB, CYZJLX, CYZJBM, NSRJE, STZK, QTQK, createTime, updateTime) " +
            "values( #{DBRBM}, #{CYMC}, #{CYXB}, #{CYZJLX}, #{CYZJBM}, #{NSRJE}, #{STZK}, #{QTQK}, #{createTime}, #{updateTime})")
    int save(DbrJtcy dbrJtcy);

    int count(@Param("params") Map<String, Object> params);

    List<DbrJtcy> list(@Param("params") Map<String, Object> params, @Param("offset") Integer offset, @Param("limit") Integer limit);

}
