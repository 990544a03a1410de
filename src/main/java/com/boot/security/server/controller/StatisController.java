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
	StatisService iSataic;

	@RequestMapping("/dbr")
	public int getCount(){ // 登记人员信息
		int sss = iSataic.getDbrCount();
		return sss;
	}

	@RequestMapping("/dbrs")
	public List<Dbr> getlst(){ // 登记人员信息
		return iSataic.getDbrs() ;
	}

	@RequestMapping("/dbr/{id}")
	public int getCountByCode(@PathVariable("id") String code){ // 某一区域登记信息
		return iSataic.getDbrCountOfArea(code);
	}

	@RequestMapping("/arch")
	public int  ArchivesRate(){ // 档案完整度
		return iSataic.getArchivesRate();
	}

	@RequestMapping("/scan")
	public int ScannedCopyRate(){ // 扫描率
		return iSataic.getScannedCopyRate();
	}
}
