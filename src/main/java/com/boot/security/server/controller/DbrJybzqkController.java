/*
 * Exposes /dbrJybzqks for saving, fetching, updating, paging and deleting DbrJybzqk records, each
 * endpoint delegating directly to DbrJybzqkDao without timestamps or authority annotations. Bodies
 * bind from JSON and ids from the path. Paging hands PageTableHandler a count callback and a list
 * callback built on the same request params.
 */
package com.boot.security.server.controller;

import com.boot.security.server.dao.DbrJybzqkDao;
import com.boot.security.server.model.DbrJybzqk;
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
@RequestMapping("/dbrJybzqks")
public class DbrJybzqkController {

	@Autowired
	private DbrJybzqkDao dbrJybzqkDao;

	@PostMapping
	@ApiOperation("保存")
	public DbrJybzqk save(@RequestBody DbrJybzqk dbrJybzqk) {
		// Returns the posted object after the DAO call rather than a fresh read.
		dbrJybzqkDao.save(dbrJybzqk);
		return dbrJybzqk;
	}

	@GetMapping("/{id}")
	@ApiOperation("根据id获取")
	public DbrJybzqk get(@PathVariable Long id) {
		// No null check is made, so an unknown id yields an empty body.
		DbrJybzqk dbrJybzqk = dbrJybzqkDao.getById(id);
		return dbrJybzqk;
	}

	@PutMapping
	@ApiOperation("修改")
	public DbrJybzqk update(@RequestBody DbrJybzqk dbrJybzqk) {
		dbrJybzqkDao.update(dbrJybzqk);
		return dbrJybzqk;
	}

	@GetMapping
	@ApiOperation("列表")
	public PageTableResponse list(PageTableRequest request) {
		return new PageTableHandler(
				new PageTableHandler.CountHandler() {
					@Override
					public int count(PageTableRequest request) {
						// Counting with the same params as the list callback keeps the total
						// consistent with the paged rows.
						int count = dbrJybzqkDao.count(request.getParams());
						return count;
					}
				},
				new PageTableHandler.ListHandler() {
					@Override
					public List<DbrJybzqk> list(PageTableRequest request) {
						List<DbrJybzqk> list = dbrJybzqkDao.list(request.getParams(), request.getOffset(), request.getLimit());
						return list;
					}
				}
		).handle(request);
	}

	@DeleteMapping("/{id}")
	@ApiOperation("删除")
	public void delete(@PathVariable Long id) {
		// Deletes by id without checking existence first and returns no body.
		dbrJybzqkDao.delete(id);
	}

}
