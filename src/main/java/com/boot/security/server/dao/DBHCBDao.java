/*
 * Maps the DBHCB table through MyBatis: a row is fetched by id or by DBRZJHM, deleted by id,
 * inserted with three columns, and counted or listed through a filter map with offset and limit.
 */
package com.boot.security.server.dao;

import com.boot.security.server.model.DBHCB;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface DBHCBDao {

    @Select("select * from DBHCB t where t.id = #{id}")
    DBHCB getById(Long id);

    /**
     * Returns null when no row matches; MyBatis throws if more than one row shares the DBRZJHM
     * value.
     */
    @Select("select * from DBHCB t where t.dbrzjhm = #{zjhm}")
    DBHCB getByZjhm(String zjhm);

    @Delete("delete from DBHCB where id = #{id}")
    int delete(Long id);

    int update(DBHCB dBHCB);

    @Options(useGeneratedKeys = true, keyProperty = "id")
    @Insert("insert into DBHCB(DBRMC, DBRZJHM, DCLX) " +
            "values(#{DBRMC}, #{DBRZJHM}, #{DCLX})")
    int save(DBHCB dBHCB);

    int count(@Param("params") Map<String, Object> params);

    List<DBHCB> list(@Param("params") Map<String, Object> params, @Param("offset") Integer offset, @Param("limit") Integer limit);

}
