/*
 * Answers the statistics by loading whole tables through the DAOs and counting in memory, so every
 * call reloads the rows. The rates match numbers across tables: DBHCB rows against dbr rows on
 * DBRZJHM, and dbr rows against img rows on zjhm.
 */
package com.boot.security.server.service;

import com.boot.security.server.dao.DBHCBDao;
import com.boot.security.server.dao.DbrDao;
import com.boot.security.server.dao.ImgDao;
import com.boot.security.server.model.DBHCB;
import com.boot.security.server.model.Dbr;
import com.boot.security.server.model.Img;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisService {

    @Autowired
    private DbrDao dbrDao;
    @Autowired
    private DBHCBDao dbhcbDao;
    @Autowired
    private ImgDao imgDao;

    public int getDbrCount() {
        return dbrDao.getCount();
    }

    public List<Dbr> getDbrs() {
        return dbrDao.findAll();
    }

    /**
     * The dbr rows whose county code XJBM or village code CJBM is code.
     */
    public int getDbrCountOfArea(String code) {
        // A row whose two area codes both equal code still counts once.
        return (int) dbrDao.findAll().stream()
                .filter(dbr -> code.equals(dbr.getXJBM()) || code.equals(dbr.getCJBM())).count();
    }

    /**
     * The whole percentage of the people to verify (DBHCB) who have a dbr row.
     */
    public int getArchivesRate() {
        // Nulls are left out, so a DBHCB row without a number never counts as matched; the set
        // also folds duplicate numbers into one.
        Set<String> zjhms = dbrDao.findAll().stream().map(Dbr::getDBRZJHM).filter(Objects::nonNull)
                .collect(Collectors.toSet());
        // An empty filter map, offset 0 and the largest int as limit ask for every DBHCB row.
        List<DBHCB> dbhcbs = dbhcbDao.list(new HashMap<String, Object>(), 0, Integer.MAX_VALUE);
        return rate(dbhcbs.stream().map(DBHCB::getDBRZJHM).filter(zjhms::contains).count(), dbhcbs.size());
    }

    /**
     * The whole percentage of dbr rows with at least one photo.
     */
    public int getScannedCopyRate() {
        Set<String> zjhms = imgDao.findAll().stream().map(Img::getZjhm).filter(Objects::nonNull)
                .collect(Collectors.toSet());
        List<Dbr> dbrs = dbrDao.findAll();
        return rate(dbrs.stream().map(Dbr::getDBRZJHM).filter(zjhms::contains).count(), dbrs.size());
    }

    private static int rate(long part, int whole) {
        // Integer division truncates: 1 of 3 gives 100 / 3 = 33, and 3 of 4 gives 75; an empty
        // whole gives 0 rather than dividing by zero.
        return whole == 0 ? 0 : (int) (part * 100 / whole);
    }
}
