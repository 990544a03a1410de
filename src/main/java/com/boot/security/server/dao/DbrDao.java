/*
 * Reads and writes the dbr table through MyBatis and supplies the counts and date bounds used to
 * summarize it. Besides id-based insert, update and delete and the filter-map paging queries, rows
 * can be fetched by DBRBM or DBRZJHM, counted over a value range in a chosen column, and bounded
 * by their earliest and latest RHHCSJ.
 */
package com.boot.security.server.dao;

import com.boot.security.server.model.Dbr;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface DbrDao {

    @Select("select * from dbr t")
    List<Dbr> findAll();

    @Select("select * from dbr t where t.id = #{id}")
    Dbr getById(Long id);

    @Delete("delete from dbr where id = #{id}")
    int delete(Long id);

    int update(Dbr dbr);

    /**
     * ID is inserted from the object, and useGeneratedKeys then has MyBatis copy the key the
     * database reports into the object's id property.
     */
    @Options(useGeneratedKeys = true, keyProperty = "id")
    @Insert("insert into dbr(ID, DBRBM, DBRMC, DBRXB, DBRMZ, DBRZZ, DBRZJLX, DBRZJHM, " +
            "ZYZPYY, JTZFQK, JTCCQK, CFZR, RHHCR, RHHCSJ, RHHCJS, LXDH, SFJDLKH, KSBZSJ, " +
            "BZJE, QTQK, YLFJE, HZYLJBXJE, YLZFJE, createTime, updateTime,XJBM,CJBM,YLZD1,YLZD2,DCDXLX) " +
            "values(#{ID}, #{DBRBM}, #{DBRMC}, #{DBRXB}, #{DBRMZ}, #{DBRZZ}, #{DBRZJLX}, " +
            "#{DBRZJHM}, #{ZYZPYY}, #{JTZFQK}, #{JTCCQK}, #{CFZR}, #{RHHCR}, #{RHHCSJ}, " +
            "#{RHHCJS}, #{LXDH}, #{SFJDLKH}, #{KSBZSJ}, #{BZJE}, #{QTQK}, #{YLFJE}, " +
            "#{HZYLJBXJE}, #{YLZFJE}, #{createTime}, #{updateTime}, " +
            " #{XJBM},#{CJBM},#{YLZD1},#{YLZD2},#{DCDXLX} )")
    int save(Dbr dbr);

    int count(@Param("params") Map<String, Object> params);

    List<Dbr> list(@Param("params") Map<String, Object> params,
                   @Param("pageparams") Map<String, Object> pageparams,
                   @Param("offset") Integer offset, @Param("limit") Integer limit);

    List<Dbr> easylist(@Param("params") Map<String, Object> params,
                   @Param("offset") Integer offset, @Param("limit") Integer limit);

    @Select("select * from dbr t where t.dbrbm = #{DBRBM}")
    Dbr getByDbrbm(String DBRBM);

    @Select("select * from dbr t where t.dbrzjhm= #{zjhm}")
    Dbr getByZjhm(String zjhm);

    @Select("select count(1) from dbr")
    int getCount();

    /**
     * The column name is pasted into the SQL as text through ${field}, so the <if> only writes the
     * range test when the upper-cased field is one of the listed dbr columns. The range is
     * half-open: min=1, max=3 counts whole-number values 1 and 2. The less-than sign is written as
     * &lt; because the script body is parsed as XML.
     */
    @Select("<script>select count(1) from dbr where " +
            "<if test=\"field.toUpperCase() in {'ID', 'DBRBM', 'DBRMC', 'DBRXB', 'DBRMZ', 'DBRZZ', 'DBRZJLX', 'DBRZJHM', " +
            "'ZYZPYY', 'JTZFQK', 'JTCCQK', 'CFZR', 'RHHCR', 'RHHCSJ', 'RHHCJS', 'LXDH', 'SFJDLKH', 'KSBZSJ', " +
            "'BZJE', 'QTQK', 'YLFJE', 'HZYLJBXJE', 'YLZFJE', 'CREATETIME', 'UPDATETIME', 'XJBM', 'CJBM', 'YLZD1', 'YLZD2', 'DCDXLX'}\">" +
            "${field} >= #{min} and ${field} &lt; #{max}</if></script>")
    int getNumCount(String field, int min, int max);

    int getDateCount(String field, String min, String max);

    /**
     * Returns null on an empty table, because max over no rows is null.
     */
    @Select("select max(RHHCSJ) from dbr")
    Date getMaxDCSJ();

    @Select("select min(RHHCSJ) from dbr")
    Date getMinDCSJ();

    @Select("select count(1) from dbr where CFZR>=3")
    int getZFQKmore3();

    @Select("select count(1) from dbr where CFZR is null or CFZR = 0")
    int getZFQKzero();

}
