/*
 * Serves read-only statistics under /statis, each mapping returning one value from StatisService:
 * a Dbr count, the Dbr list, a count for an area code, and two rates.
 */
package com.boot.security.server.controller;

import com.boot.security.server.model.Dbr;
import com.boot.security.server.service.StatisService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/statis")
public class StatisController {

	@Autowired
	StatisService statisService;

	@RequestMapping("/dbr")
	public int getCount(){ // 登记人员信息
		return statisService.getDbrCount();
	}

	@RequestMapping("/dbrs")
	public List<Dbr> getlst(){ // 登记人员信息
		return statisService.getDbrs() ;
	}

	@RequestMapping("/dbr/{id}")
	public int getCountByCode(@PathVariable("id") String code){ // 某一区域登记信息
		// The path segment is passed unchanged as the area code.
		return statisService.getDbrCountOfArea(code);
	}

	@RequestMapping("/arch")
	public int  ArchivesRate(){ // 档案完整度
		return statisService.getArchivesRate();
	}

	@RequestMapping("/scan")
	public int ScannedCopyRate(){ // 扫描率
		return statisService.getScannedCopyRate();
	}
}
