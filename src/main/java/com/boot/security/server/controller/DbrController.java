/*
 * Serves /dbrs with create, read, update, delete and paged listing of Dbr records through DbrDao,
 * a one-record Excel export, and statistics endpoints that each build a small filter map and ask
 * DbrDao for counts. Writes stamp create and update times before persisting, and most CRUD
 * endpoints are gated by app:dbr authorities through @PreAuthorize. Filters travel as maps from
 * field key to value, so the DAO queries decide how each key is matched. Paged listing combines
 * PageTableRequest params with search conditions derived from the raw request parameters.
 */
package com.boot.security.server.controller;

import com.boot.security.server.dao.DbrDao;
import com.boot.security.server.dao.DictDao;
import com.boot.security.server.dto.DataTablePage;
import com.boot.security.server.model.Dbr;
import com.boot.security.server.model.Dict;
import com.boot.security.server.page.table.PageTableHandler;
import com.boot.security.server.page.table.PageTableRequest;
import com.boot.security.server.page.table.PageTableResponse;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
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
@RequestMapping("/dbrs")
public class DbrController { 

    @Autowired
    private DbrDao dbrDao;

    @Autowired
    private DictDao dictDao;

    /**
     * Used only by exportXls, to turn a Dbr into a property map with the names and order Jackson
     * would use when writing it as JSON.
     */
    @Autowired
    private ObjectMapper objectMapper;

    @PostMapping
    @ApiOperation("保存")
    @PreAuthorize("hasAuthority('app:dbr:add')")
    public Dbr save(@RequestBody Dbr dbr) {
        // These are two separate clock reads, so on a new record the create and update times can
        // differ by a few milliseconds.
        dbr.setUpdateTime(new Date());
        dbr.setCreateTime(new Date());
        dbrDao.save(dbr);
        return dbr;
    }

    @GetMapping("/{id}")
    @ApiOperation("根据id获取")
    @PreAuthorize("hasAuthority('app:dbr:add')")
    public Dbr get(@PathVariable Long id) {
        Dbr dbr = dbrDao.getById(id);
        return dbr;
    }

    @GetMapping("/bm/{bm}")
    @ApiOperation("根据低保人编码获取")
    @PreAuthorize("hasAuthority('app:dbr:add')")
    public Dbr get(@PathVariable String bm) {
        // The separate /bm/{bm} path keeps this lookup by code apart from the numeric /{id} route.
        // The Java method name is shared with get(Long), and the two are told apart only by
        // parameter type.
        return dbrDao.getByDbrbm(bm);
    }

    @PutMapping
    @ApiOperation("修改")
    @PreAuthorize("hasAuthority('app:dbr:edit')")
    public Dbr update(@RequestBody Dbr dbr) {
        // Only the update time is refreshed; createTime stays as bound from the request body.
        dbr.setUpdateTime(new Date());
        dbrDao.update(dbr);
        return dbr;
    }

    @GetMapping
    @ApiOperation("列表")
    @PreAuthorize("hasAuthority('app:dbr:query')")
    public PageTableResponse list(PageTableRequest request, HttpServletRequest httpServletRequest) {
        // The whole raw parameter map goes to DataTablePage, so search conditions can be derived
        // from every parameter sent and not only from those PageTableRequest binds.
        Map<String, String[]> map = httpServletRequest.getParameterMap();
        // It is final because both anonymous callbacks below capture it.
        final DataTablePage searchSetting = DataTablePage.CreateDataTablePage(map);
        PageTableResponse pth =
                new PageTableHandler(
                new PageTableHandler.CountHandler() {
                    @Override
                    public int count(PageTableRequest request) {
                        // Copying first leaves getParams() unmodified. The search params are put
                        // last, so they override any request param with the same name.
                        Map<String, Object> params = new HashMap<String, Object>(request.getParams());
                        params.putAll(searchSetting.getSearchParams());
                        int count = dbrDao.count(params);
                        return count;
                    }
                },
                new PageTableHandler.ListHandler() {
                    @Override
                    public List<Dbr> list(PageTableRequest request) {
                        int offset = request.getOffset();
                        int limit = request.getLimit();
                        //由请求参数生成的查询条件
                        Map<String, Object> map = searchSetting.getSearchParams();
                        //分页请求自带的参数
                        Map<String, Object> params = request.getParams();
                        // Here the two maps go to the DAO separately, whereas count merges them
                        // into one. Both paths must filter on the same keys, or the reported total
                        // may not match the rows returned.
                        List<Dbr> list = dbrDao.list(map, params, offset, limit);
                        return list;
                    }
                }
        ).handle(request);
        return pth;
    }

    @GetMapping("list")
    public List<Dbr> list(HttpServletRequest request, int offset, int limit) {
        Map<String, String[]> map = request.getParameterMap();
        Map<String, Object> params = new HashMap<String, Object>();
        for (Map.Entry<String, String[]> kvp : map.entrySet()) {
            String value = "";
            // A parameter sent with no values maps to an empty string instead of being dropped,
            // and only the first of several values is kept; for example ?a=1&a=2 gives a="1".
            if (kvp.getValue().length > 0) {
                value = kvp.getValue()[0];
            }
            params.put(kvp.getKey(), value);
        }
        return dbrDao.easylist(params, offset, limit);
    }

    @GetMapping("count")
    public int count(HttpServletRequest request) {
        // This flattens parameters exactly as the list above does, so the same query string yields
        // the same filter keys in both; any offset or limit sent becomes a filter here too.
        Map<String, String[]> map = request.getParameterMap();
        Map<String, Object> params = new HashMap<String, Object>();
        for (Map.Entry<String, String[]> kvp : map.entrySet()) {
            String value = "";
            if (kvp.getValue().length > 0) {
                value = kvp.getValue()[0];
            }
            params.put(kvp.getKey(), value);
        }
        return dbrDao.count(params);
    }

    @DeleteMapping("/{id}")
    @ApiOperation("删除")
    @PreAuthorize("hasAuthority('app:dbr:drop')")
    public void delete(@PathVariable Long id) {
        dbrDao.delete(id);
    }

    @GetMapping("xls")
    @ApiOperation("导出")
    public String exportXls(String DBRBM) throws IOException {
        String fileUrl = "";
        Dbr dbr = dbrDao.getByDbrbm(DBRBM);
        if (dbr != null) {
            // the record's JSON properties, which are its column names, and their values
            Map<String, Object> values = objectMapper.convertValue(dbr,
                    new TypeReference<LinkedHashMap<String, Object>>() {
                    });
            File file = new File("files", "dbr" + dbr.getId() + ".xls");
            // Creates the files directory on first use, since FileOutputStream fails when the
            // directory is missing.
            file.getParentFile().mkdirs();
            // try-with-resources closes the workbook and the stream even if writing fails. An
            // existing file for the same id is overwritten.
            try (HSSFWorkbook workbook = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
                HSSFSheet sheet = workbook.createSheet();
                HSSFRow header = sheet.createRow(0);
                HSSFRow row = sheet.createRow(1);
                int i = 0;
                for (Map.Entry<String, Object> kvp : values.entrySet()) {
                    header.createCell(i).setCellValue(kvp.getKey());
                    // The cell index advances once per property, keeping each header and its value
                    // in the same column. Values are written as text through toString, and nulls
                    // become empty strings.
                    row.createCell(i++).setCellValue(kvp.getValue() == null ? "" : kvp.getValue().toString());
                }
                workbook.write(out);
            }
            fileUrl = "/files/" + file.getName();
        }
        return fileUrl;
    }

    @GetMapping("/stat/dict")
    @ApiOperation("按字典表类别统计")
    public Map<String, Object> statDict(String statfield, String dictname) {
        List<Dict> lst = dictDao.listByType(dictname);
        Map<String, Object> result = new HashMap<String, Object>();
        for (Dict dict : lst) {
            String key = dict.getK();
            Map<String, Object> params = new HashMap<String, Object>();
            params.put(statfield, key);
            int count = dbrDao.count(params);
            result.put(key, count);
        }
        return result;
    }

    @GetMapping("/stat/count")
    @ApiOperation("按数量区间类别统计")
    public Map<String, Object> statCount(String statfield, String nums) {
        // nums is a comma list of bucket lower bounds, and each bucket runs from its bound to the
        // next one. For example "0,10,20" queries (0,10), (10,20) and (20,Integer.MAX_VALUE),
        // keyed "0", "10" and "20". getNumCount decides whether the ends are inclusive, and a null
        // nums returns an empty map.
        Map<String, Object> map = new HashMap<String, Object>();
        if (nums != null) {
            String[] arrNum = nums.split(",");
            for (int i = 0; i < arrNum.length; i++) {
                // The defaults absorb failures. Reading past the last entry throws and leaves max
                // at Integer.MAX_VALUE. An unparseable entry leaves min at 0, so its count is
                // stored under key "0" and replaces any earlier bucket with that key; it also
                // leaves the previous bucket open-ended.
                int min = 0, max = Integer.MAX_VALUE;
                try {
                    min = Integer.parseInt(arrNum[i]);
                } catch (Exception ef) {
                }
                try {
                    max = Integer.parseInt(arrNum[i + 1]);
                } catch (Exception ef) {
                }
                int count = dbrDao.getNumCount(statfield, min, max);
                map.put(min + "", count);
            }
        }
        return map;
    }

    @GetMapping("/stat/ylfje")
    @ApiOperation("统计劳动能力")
    public Map<String, Object> statLDNL() {
        // One count per fixed YLFJE value "0" to "3", each result keyed by that value.
        String[] lst = new String[]{"0", "1", "2", "3"};
        Map<String, Object> result = new HashMap<String, Object>();
        for (String key : lst) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("YLFJE", key);
            int count = dbrDao.count(params);
            result.put(key, count);
        }
        return result;
    }

    @GetMapping("/stat/rhhcjs")
    @ApiOperation("统计自理能力")
    public Map<String, Object> statZLNL() {
        // One count per fixed RHHCJS value "0" to "2", each result keyed by that value.
        String[] lst = new String[]{"0", "1", "2"};
        Map<String, Object> result = new HashMap<String, Object>();
        for (String key : lst) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("RHHCJS", key);
            int count = dbrDao.count(params);
            result.put(key, count);
        }
        return result;
    }

    @GetMapping("/stat/hzyljbxje")
    @ApiOperation("统计特殊情况人数")
    public int statTSQK() {
        // A single count of rows whose HZYLJBXJE equals "5", returned as a bare integer rather
        // than a map.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("HZYLJBXJE", "5");
        return dbrDao.count(params);
    }

    @GetMapping("/stat/cfzr")
    @ApiOperation("统计拥有住房情况人数")
    public Map<String, Object> statFWSL() {
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> params = new HashMap<String, Object>();
        dbrDao.count(params);
        // Buckets "0" and "3" come from dedicated DAO queries, while "1" and "2" are CFZR equality
        // counts. params is cleared between uses so one filter never carries into the next query.
        int count0 = dbrDao.getZFQKzero();
        params.clear();
        params.put("CFZR", "1");
        int count1 = dbrDao.count(params);
        params.clear();
        params.put("CFZR", "2");
        int count2 = dbrDao.count(params);
        params.clear();
        int count3 = dbrDao.getZFQKmore3();
        map.put("0", count0);
        map.put("1", count1);
        map.put("2", count2);
        map.put("3", count3);
        return map;
    }


    @GetMapping("/stat/rhhcsj")
    @ApiOperation("统计入户调查周数量")
    public Map<String, Object> statDCSJ() {
        // Splits the span from the earliest to the latest RHHCSJ into 7-day buckets starting at
        // the earliest date. Each bucket is keyed by its start, formatted as yyyy-MM-dd HH:mm:ss,
        // and kept in insertion order. A 10-day span gives buckets at start and start+7. An
        // exactly 7-day span also gives two, because the first end equals the maximum rather than
        // passing it.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Date dateMin = dbrDao.getMinDCSJ();
        Date dateMax = dbrDao.getMaxDCSJ();
        // No dates at all give an empty map.
        if (dateMin == null)
            return map;
        Date currentMin = dateMin;
        Date currentMax = dateMin;
        while (true) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar c = Calendar.getInstance();
            c.setTime(currentMin);
            // Calendar adds calendar days in the default time zone, so a daylight-saving change
            // can make a bucket slightly longer or shorter than 168 hours.
            c.add(Calendar.DAY_OF_MONTH, 7);
            currentMax = c.getTime();

            String min = format.format(currentMin);
            String max = format.format(currentMax);
            int count = dbrDao.getDateCount("RHHCSJ", min, max);
            map.put(min, count);
            // The next bucket starts exactly where this one ended, so buckets touch without gaps.
            // The loop stops only after the bucket containing the latest date.
            currentMin = currentMax;
            if (currentMax.after(dateMax))
                break;
        }
        return map;
    }

}
