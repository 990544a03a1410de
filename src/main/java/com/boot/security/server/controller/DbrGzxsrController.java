/*
 * Provides REST endpoints under /dbrGzxsrs to save, fetch by id, update, page through and delete
 * DbrGzxsr records, each passing its input straight to DbrGzxsrDao without timestamping. Save and
 * update take the record as a JSON body and echo it back, and get and delete take the id from the
 * path. Paging gives PageTableHandler a count callback and a list callback that both use the
 * request's filter params; the list callback also uses the request's offset and limit.
 */
package com.boot.security.server.controller;

import com.boot.security.server.dao.DbrGzxsrDao;
import com.boot.security.server.model.DbrGzxsr;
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
@RequestMapping("/dbrGzxsrs")
public class DbrGzxsrController {

    @Autowired
    private DbrGzxsrDao dbrGzxsrDao;

    @PostMapping
    @ApiOperation("保存")
    public DbrGzxsr save(@RequestBody DbrGzxsr dbrGzxsr) {
        // Echoes the posted object after the DAO call instead of reloading it from storage.
        dbrGzxsrDao.save(dbrGzxsr);
        return dbrGzxsr;
    }

    @GetMapping("/{id}")
    @ApiOperation("根据id获取")
    public DbrGzxsr get(@PathVariable Long id) {
        // No null check is made, so a missing record gives an empty response body rather than an
        // error.
        DbrGzxsr dbrGzxsr = dbrGzxsrDao.getById(id);
        return dbrGzxsr;
    }

    @PutMapping
    @ApiOperation("修改")
    public DbrGzxsr update(@RequestBody DbrGzxsr dbrGzxsr) {
        dbrGzxsrDao.update(dbrGzxsr);
        return dbrGzxsr;
    }

    @GetMapping
    @ApiOperation("列表")
    public PageTableResponse list(PageTableRequest request) {
        return new PageTableHandler(
                new PageTableHandler.CountHandler() {
                    @Override
                    public int count(PageTableRequest request) {
                        // Uses the same filter params as the list callback, so the total describes
                        // the same rows being paged.
                        int count = dbrGzxsrDao.count(request.getParams());
                        return count;
                    }
                },
                new PageTableHandler.ListHandler() {
                    @Override
                    public List<DbrGzxsr> list(PageTableRequest request) {
                        List<DbrGzxsr> list = dbrGzxsrDao.list(request.getParams(), request.getOffset(), request.getLimit());
                        return list;
                    }
                }
        ).handle(request);
    }

    @DeleteMapping("/{id}")
    @ApiOperation("删除")
    public void delete(@PathVariable Long id) {
        // No existence check is made; the endpoint returns no body.
        dbrGzxsrDao.delete(id);
    }

}
