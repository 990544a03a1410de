/*
 * Exposes REST endpoints under /dBHCBs for creating, reading, updating, paging and deleting DBHCB
 * records, each handler passing its input straight to DBHCBDao. Save and update bind the entity
 * from the JSON body and echo it back, while get and delete take the id from the path. Paging
 * builds a PageTableHandler from two callbacks: one counts rows matching the request's filter
 * params, and the other fetches one page of them using the request's offset and limit.
 */
package com.boot.security.server.controller;

import com.boot.security.server.dao.DBHCBDao;
import com.boot.security.server.model.DBHCB;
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
@RequestMapping("/dBHCBs")
public class DBHCBController {

    @Autowired
    private DBHCBDao dBHCBDao;

    @PostMapping
    @ApiOperation("\ufffd\ufffd\ufffd\ufffd")
    public DBHCB save(@RequestBody DBHCB dBHCB) {
        // The response is the posted object itself after the DAO call; it is not reloaded from
        // storage.
        dBHCBDao.save(dBHCB);
        return dBHCB;
    }

    @GetMapping("/{id}")
    @ApiOperation("\ufffd\ufffd\ufffd\ufffdid\ufffd\ufffd\u0221")
    public DBHCB get(@PathVariable Long id) {
        // No null check is made, so if the DAO yields nothing for the id the response body is
        // empty rather than an error.
        DBHCB dBHCB = dBHCBDao.getById(id);
        return dBHCB;
    }

    @PutMapping
    @ApiOperation("\ufffd\u07b8\ufffd")
    public DBHCB update(@RequestBody DBHCB dBHCB) {
        dBHCBDao.update(dBHCB);
        return dBHCB;
    }

    @GetMapping
    @ApiOperation("\ufffd\u0431\ufffd")
    public PageTableResponse list(PageTableRequest request) {
        return new PageTableHandler(
                new PageTableHandler.CountHandler() {
                    @Override
                    public int count(PageTableRequest request) {
                        // Both callbacks read the same filter params, so the total and the
                        // returned page agree on which rows are included.
                        int count = dBHCBDao.count(request.getParams());
                        return count;
                    }
                },
                new PageTableHandler.ListHandler() {
                    @Override
                    public List<DBHCB> list(PageTableRequest request) {
                        List<DBHCB> list = dBHCBDao.list(request.getParams(), request.getOffset(), request.getLimit());
                        return list;
                    }
                }
        ).handle(request);
    }

    @DeleteMapping("/{id}")
    @ApiOperation("\u027e\ufffd\ufffd")
    public void delete(@PathVariable Long id) {
        // No existence check precedes the delete, so an unknown id still reaches the DAO and the
        // endpoint returns no body.
        dBHCBDao.delete(id);
    }

}
