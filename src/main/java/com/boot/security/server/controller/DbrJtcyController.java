/*
 * Handles /dbrJtcys with save, fetch, update, paged list and delete of DbrJtcy records through
 * DbrJtcyDao. Every endpoint is gated by the same app:dbr add, query, edit and drop authorities
 * that DbrController uses. Save stamps both timestamps before persisting, while the other
 * endpoints pass their input through unchanged. Paging supplies PageTableHandler with count and
 * list callbacks that share the request's filter params.
 */
package com.boot.security.server.controller;

import com.boot.security.server.dao.DbrJtcyDao;
import com.boot.security.server.model.DbrJtcy;
import com.boot.security.server.page.table.PageTableHandler;
import com.boot.security.server.page.table.PageTableRequest;
import com.boot.security.server.page.table.PageTableResponse;

import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dbrJtcys")
public class DbrJtcyController {

    @Autowired
    private DbrJtcyDao dbrJtcyDao;

    @PostMapping
    @ApiOperation("保存")
    @PreAuthorize("hasAuthority('app:dbr:add')")
    public DbrJtcy save(@RequestBody DbrJtcy dbrJtcy) {
        // Both stamps come from separate clock reads and overwrite any values sent in the body.
        dbrJtcy.setUpdateTime(new Date());

        dbrJtcy.setCreateTime(new Date());
        dbrJtcyDao.save(dbrJtcy);
        return dbrJtcy;
    }

    @GetMapping("/{id}")
    @ApiOperation("根据id获取")
    @PreAuthorize("hasAuthority('app:dbr:query')")
    public DbrJtcy get(@PathVariable Long id) {
        // Fetching one record needs the query authority, the same as listing.
        DbrJtcy dbrJtcy = dbrJtcyDao.getById(id);
        return dbrJtcy;
    }

    @PutMapping
    @ApiOperation("修改")
    @PreAuthorize("hasAuthority('app:dbr:edit')")
    public DbrJtcy update(@RequestBody DbrJtcy dbrJtcy) {
        // Unlike save, no time is set here; the record is passed on with the timestamps as bound
        // from the body.
        dbrJtcyDao.update(dbrJtcy);
        return dbrJtcy;
    }

    @GetMapping
    @ApiOperation("列表")
    @PreAuthorize("hasAuthority('app:dbr:query')")
    public PageTableResponse list(PageTableRequest request) {
        return new PageTableHandler(
                new PageTableHandler.CountHandler() {
                    @Override
                    public int count(PageTableRequest request) {
                        // Count and page share the same params, so the total matches the filter
                        // used for the rows returned.
                        int count = dbrJtcyDao.count(request.getParams());
                        return count;
                    }
                },
                new PageTableHandler.ListHandler() {
                    @Override
                    public List<DbrJtcy> list(PageTableRequest request) {
                        List<DbrJtcy> list = dbrJtcyDao.list(request.getParams(), request.getOffset(), request.getLimit());
                        return list;
                    }
                }
        ).handle(request);
    }

    @DeleteMapping("/{id}")
    @ApiOperation("删除")
    @PreAuthorize("hasAuthority('app:dbr:drop')")
    public void delete(@PathVariable Long id) {
        // Deleting needs the drop authority and returns no body; no existence check is made first.
        dbrJtcyDao.delete(id);
    }

}
