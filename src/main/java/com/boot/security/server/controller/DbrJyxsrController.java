/*
 * Exposes create, read, update, paged list and delete for DbrJyxsr records over HTTP under
 * /dbrJyxsrs. Every handler passes straight to DbrJyxsrDao and adds no validation of its own. The
 * list endpoint wires two DAO queries into PageTableHandler, one for the total and one for a page
 * of rows, and both are driven by the same request filters.
 */
package com.boot.security.server.controller;

import com.boot.security.server.dao.DbrJyxsrDao;
import com.boot.security.server.model.DbrJyxsr;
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
@RequestMapping("/dbrJyxsrs")
public class DbrJyxsrController {

    @Autowired
    private DbrJyxsrDao dbrJyxsrDao;

    @PostMapping
    @ApiOperation("保存")
    public DbrJyxsr save(@RequestBody DbrJyxsr dbrJyxsr) {
        dbrJyxsrDao.save(dbrJyxsr);
        return dbrJyxsr;
    }
    @GetMapping(value = "/{id}")
    @ApiOperation("根据id获取")
    public DbrJyxsr get(@PathVariable Long id) {
        // There is no null check here: an id with no row yields whatever getById returns.
        return dbrJyxsrDao.getById(id);
    }
    @PutMapping
    @ApiOperation("修改")
    public DbrJyxsr update(@RequestBody DbrJyxsr dbrJyxsr) {
        dbrJyxsrDao.update(dbrJyxsr);
        return dbrJyxsr;
    }


    @GetMapping
    @ApiOperation("列表")
    public PageTableResponse list(PageTableRequest request) {
        return new PageTableHandler(
                new PageTableHandler.CountHandler() {
                    @Override
                    public int count(PageTableRequest request) {
                        // Counts with only the filter params and ignores offset and limit, so the
                        // total covers all matching rows rather than the current page.
                        return dbrJyxsrDao.count(request.getParams());
                    }
                },

                new PageTableHandler.ListHandler() {
                    @Override
                    public List<DbrJyxsr> list(PageTableRequest request) {
                        return dbrJyxsrDao.list(request.getParams(), request.getOffset(), request.getLimit());
                    }
                }
        ).handle(request);
    }

    @DeleteMapping(value = "/{id}")
    @ApiOperation("删除")
    public void delete(@PathVariable Long id) {
        dbrJyxsrDao.delete(id);
    }
}
