/*
 * Records image rows in the img table through MyBatis: all rows, the rows for one zjhm, or the
 * single row for a uid can be read, rows are deleted by id and added by insert, and CountByUid
 * tells how many rows carry a uid.
 */
package com.boot.security.server.dao;

import com.boot.security.server.model.Img;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ImgDao {

    @Select("select * from img")
    List<Img> findAll();

    @Select("select * from img t where t.zjhm = #{zjhm}")
    List<Img> getByZjhm(String zjhm);

    /**
     * Returns null when no row has the uid; MyBatis throws if several do.
     */
    @Select("select * from img t where t.uid = #{uid}")
    Img getByUid(String uid);

    @Select("select count(*) from img t where t.uid = #{uid}")
    int CountByUid(String uid);

    @Delete("delete from img where id = #{id}")
    int delete(Long id);

    /**
     * DEFAULT lets the database choose id, and with no generated-key option the Img object's id is
     * not filled in.
     */
    @Insert("insert into img (id,uid,x,y,zjhm,dbrmc,imgtype,imgpath,xjbm,cjbm,license,uploader,syrmc,syrzjhm,updateTime,createTime)" +
            "values(DEFAULT,#{uid},#{x},#{y},#{zjhm},#{dbrmc},#{imgtype},#{imgpath},#{xjbm},#{cjbm},#{license},#{uploader},#{syrmc},#{syrzjhm},#{updateTime},#{createTime})")
    void insert(Img img);
}
