/*
 * Serves DbrZcxsr records under /dbrZcxsrs with save, get-by-id, update, paged list and delete,
 * each calling DbrZcxsrDao directly. Paging comes from PageTableHandler, which gets a callback for
 * the total count and a callback for one page. Both callbacks read the filter params from the same
 * PageTableRequest.
 */
package com.boot.security.server.controller;

import com.boot.security.server.dao.DbrZcxsrDao;
import com.boot.security.server.model.DbrZcxsr;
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
@RequestMapping("/dbrZcxsrs")
public class DbrZcxsrController {

    @Autowired
    private DbrZcxsrDao dbrZcxsrDao;

    @PostMapping
    @ApiOperation("保存")
    public DbrZcxsr save(@RequestBody DbrZcxsr dbrZcxsr) {
        dbrZcxsrDao.save(dbrZcxsr);
        // The returned object is the request body itself after the DAO call and is not re-read, so
        // fields filled only by the database appear only if the DAO set them on this instance.
        return dbrZcxsr;
    }
    @GetMapping(value = "/{id}")
    @ApiOperation("根据id获取")
    public DbrZcxsr get(@PathVariable Long id) {
        return dbrZcxsrDao.getById(id);
    }
    @PutMapping
    @ApiOperation("修改")
    public DbrZcxsr update(@RequestBody DbrZcxsr dbrZcxsr) {
        dbrZcxsrDao.update(dbrZcxsr);
        return dbrZcxsr;
    }


    @GetMapping
    @ApiOperation("列表")
    public PageTableResponse list(PageTableRequest request) {
        return new PageTableHandler(
                new PageTableHandler.CountHandler() {
                    @Override
                    public int count(PageTableRequest request) {
                        // The total ignores offset and limit, so it counts every row that matches
                        // the filters.
                        return dbrZcxsrDao.count(request.getParams());
                    }
                },

                new PageTableHandler.ListHandler() {
                    @Override
                    public List<DbrZcxsr> list(PageTableRequest request) {
                        return dbrZcxsrDao.list(request.getParams(), request.getOffset(), request.getLimit());
                    }
                }
        ).handle(request);
    }

    @DeleteMapping(value = "/{id}")
    @ApiOperation("删除")
    public void delete(@PathVariable Long id) {
        // Nothing is returned, so the caller cannot tell from this method whether a row was
        // removed.
        dbrZcxsrDao.delete(id);
    }
}
