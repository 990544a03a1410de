/*
 * Provides HTTP endpoints under /dbrQtsrs to save, fetch by id, update, page through and delete
 * DbrQtsr records, and each one is a thin pass-through to DbrQtsrDao. Listing combines a count
 * query and a page query through PageTableHandler, which receives the incoming PageTableRequest
 * together with both callbacks.
 */
package com.boot.security.server.controller;

import com.boot.security.server.dao.DbrQtsrDao;
import com.boot.security.server.model.DbrQtsr;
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
@RequestMapping("/dbrQtsrs")
public class DbrQtsrController {

    @Autowired
    private DbrQtsrDao dbrQtsrDao;

    @PostMapping
    @ApiOperation("保存")
    public DbrQtsr save(@RequestBody DbrQtsr dbrQtsr) {
        dbrQtsrDao.save(dbrQtsr);
        return dbrQtsr;
    }
    @GetMapping(value = "/{id}")
    @ApiOperation("根据id获取")
    public DbrQtsr get(@PathVariable Long id) {
        return dbrQtsrDao.getById(id);
    }
    @PutMapping
    @ApiOperation("修改")
    public DbrQtsr update(@RequestBody DbrQtsr dbrQtsr) {
        // The response is the body exactly as sent, plus any changes the DAO made to that
        // instance; nothing is reloaded from storage.
        dbrQtsrDao.update(dbrQtsr);
        return dbrQtsr;
    }


    @GetMapping
    @ApiOperation("列表")
    public PageTableResponse list(PageTableRequest request) {
        return new PageTableHandler(
                new PageTableHandler.CountHandler() {
                    @Override
                    public int count(PageTableRequest request) {
                        return dbrQtsrDao.count(request.getParams());
                    }
                },

                new PageTableHandler.ListHandler() {
                    @Override
                    public List<DbrQtsr> list(PageTableRequest request) {
                        // Reads filters, offset and limit from the same request as the count
                        // callback, so the page rows and the total agree on which records match.
                        return dbrQtsrDao.list(request.getParams(), request.getOffset(), request.getLimit());
                    }
                }
        ).handle(request);
    }

    @DeleteMapping(value = "/{id}")
    @ApiOperation("删除")
    public void delete(@PathVariable Long id) {
        // The method returns nothing, so the caller gets no sign from it of whether a row with
        // this id existed.
        dbrQtsrDao.delete(id);
    }
}
