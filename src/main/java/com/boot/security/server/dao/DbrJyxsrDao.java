/*
 * Keeps dbr_jyxsr rows through MyBatis, each linked by DBRBM to a record. Rows are looked up or
 * removed by id, inserted with their values and both timestamps, and counted or paged using a
 * filter map under the name params.
 */
package com.boot.security.server.dao;

import com.boot.security.server.model.DbrJyxsr;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface DbrJyxsrDao {

    @Select("select * from dbr_jyxsr t where t.id = #{id}")
    DbrJyxsr getById(Long id);

    @Delete("delete from dbr_jyxsr where id = #{id}")
    int delete(Long id);

    int update(DbrJyxsr dbrJyxsr);

    /**
     * The passed ID is inserted as given, and the generated key is then copied into the object's
     * id property.
     */
    @Options(useGeneratedKeys = true, keyProperty = "id")
    @Insert("insert into dbr_jyxsr(ID, DBRBM, JYLB, JYSL, JYSRJE, createTime, updateTime) " +
            "values(#{ID}, #{DBRBM}, #{JYLB}, #{JYSL}, #{JYSRJE}, #{createTime}, #{updateTime})")
    int save(DbrJyxsr dbrJyxsr);

    int count(@Param("params") Map<String, Object> params);

    List<DbrJyxsr> list(@Param("params") Map<String, Object> params, @Param("offset") Integer offset, @Param("limit") Integer limit);

}
