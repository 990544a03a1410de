/*
 * Maps /dbrSyrs to CRUD and paged listing of DbrSyr records, with every operation delegated
 * unchanged to DbrSyrDao. Save and update echo the posted object, get and delete work by numeric
 * id, and list builds a PageTableHandler around a count callback and a page callback over the
 * request's filters.
 */
package com.boot.security.server.controller;

import com.boot.security.server.dao.DbrSyrDao;
import com.boot.security.server.model.DbrSyr;
import com.boot.security.server.page.table.PageTableHandler;
import com.boot.security.server.page.table.PageTableRequest;
import com.boot.security.server.page.table.PageTableResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dbrSyrs")
public class DbrSyrController {

    @Autowired
    private DbrSyrDao dbrSyrDao;

    @PostMapping
    @ApiOperation("保存")
    public DbrSyr save(@RequestBody DbrSyr dbrSyr) {
        // Saves the posted DbrSyr and echoes that same instance back, so any change the DAO made
        // to it shows in the response.
        dbrSyrDao.save(dbrSyr);
        return dbrSyr;
    }
    @GetMapping(value = "/{id}")
    @ApiOperation("根据id获取")
    public DbrSyr get(@PathVariable Long id) {
        return dbrSyrDao.getById(id);
    }
    @PutMapping
    @ApiOperation("修改")
    public DbrSyr update(@RequestBody DbrSyr dbrSyr) {
        dbrSyrDao.update(dbrSyr);
        return dbrSyr;
    }


    @GetMapping
    @ApiOperation("列表")
    public PageTableResponse list(PageTableRequest request) {
        // A new PageTableHandler is built for every request around two anonymous callbacks, so no
        // paging state is kept between calls.
        return new PageTableHandler(
                new PageTableHandler.CountHandler() {
                    @Override
                    public int count(PageTableRequest request) {
                        return dbrSyrDao.count(request.getParams());
                    }
                },

                new PageTableHandler.ListHandler() {
                    @Override
                    public List<DbrSyr> list(PageTableRequest request) {
                        // The offset and limit from the request select the page, while the params
                        // filter it the same way as the count above.
                        return dbrSyrDao.list(request.getParams(), request.getOffset(), request.getLimit());
                    }
                }
        ).handle(request);
    }

    @DeleteMapping(value = "/{id}")
    @ApiOperation("删除")
    public void delete(@PathVariable Long id) {
        dbrSyrDao.delete(id);
    }
}
