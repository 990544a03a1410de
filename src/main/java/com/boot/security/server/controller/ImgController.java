/*
 * Receives batches of uploaded photos together with their metadata. For each batch it writes every
 * file under files/ of the working directory, inserts an Img row, and sets a Redis marker keyed by
 * uid. It may also create a Dbr for the photo's zjhm. done() reports which uids are stored,
 * checking Redis before the database. findByZjhm lists a person's photos.
 */
package com.boot.security.server.controller;

import com.boot.security.server.dao.DBHCBDao;
import com.boot.security.server.dao.DbrDao;
import com.boot.security.server.dao.ImgDao;
import com.boot.security.server.dao.LICEDao;
import com.boot.security.server.dto.ImgResult;
import com.boot.security.server.dto.ImgVO;
import com.boot.security.server.model.DBHCB;
import com.boot.security.server.model.Dbr;
import com.boot.security.server.model.Img;
import com.boot.security.server.service.RedisService;
import com.boot.security.server.utils.SpringUtil;

import io.swagger.annotations.Api;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "照片接收")
@RestController
@RequestMapping("/imgs")
public class ImgController {

	@Autowired
	LICEDao liceDao;
	@Autowired
	ImgDao imgDao;
	@Autowired
	DbrDao dbrDao;
	@Autowired
	DBHCBDao dbhcbDao;
	@Autowired
	RedisService redis;

	@PostMapping
	public void save(HttpServletRequest request, @RequestParam("image") List<MultipartFile> image,
			@RequestParam("imgs") String imgs, @RequestParam("license") String license) {

		if (image.isEmpty() || image.size() < 1) {
			return;
		}
		// Each parsed entry's uid is what pairs it with one uploaded file.
		List<Img> lst = SpringUtil.StrToListImg(imgs);
		if (lst.size() < 1) {
			return;
		}
		try {
			for (Img img : lst) {
				String FilePath = img.getImgpath();
				String FileUid = img.getUid();
				// A uid already in the Img table counts as done: its Redis marker is refreshed and
				// no file is written.
				int count = imgDao.CountByUid(FileUid);
				if (count > 0) {
					redis.save(img.getUid(), img.getUid(), 600);
					continue;
				}
				MultipartFile multipartFile = null;
				// Matching is by substring, and the first file whose name contains the uid wins;
				// for example, uid "a1" matches "x_a1.jpg". An entry with no matching file is
				// skipped.
				for (MultipartFile fo : image) {
					String fileName = fo.getOriginalFilename();
					if (fileName.contains(FileUid)) {
						multipartFile = fo;
						break;
					}
				}
				try {
					if (multipartFile != null) {
						String fileFullName = System.getProperty("user.dir") + FilePath;
						File imgFile = new File(fileFullName);
						// refuse paths that would leave the photo folder, files/ of the working directory
						String baseDir = new File(System.getProperty("user.dir"), "files").getCanonicalPath();
						// Canonical paths resolve ".." before the prefix test, and the trailing
						// separator stops a sibling folder such as files2 from passing.
						if (!imgFile.getCanonicalPath().startsWith(baseDir + File.separator)) {
							continue;
						}
						File imgDir = new File(imgFile.getParentFile().getPath());
						if (!imgDir.exists()) {
							imgDir.mkdirs();
						}
						// The file is written before the row is inserted, so if the insert fails
						// the file stays on disk.
						multipartFile.transferTo(imgFile);
						img.setLicense(license + "");
						img.setUploader(license + "");
						imgDao.insert(img);
						redis.save(img.getUid(), img.getUid(), 600);

						// With zjhm set and no syrzjhm, a Dbr for zjhm is created unless one
						// exists.
						if (!img.getZjhm().isEmpty()
								&& (img.getSyrzjhm() == null || img.getSyrzjhm().trim().isEmpty())) { // 新增户基本信息
							Dbr existing = dbrDao.getByZjhm(img.getZjhm());
							if (existing == null) {
								Dbr dbr = new Dbr();
								dbr.setDBRZJHM(img.getZjhm());
								dbr.setDBRMC(img.getDbrmc());
								dbr.setCreateTime(new Date());
								dbrDao.save(dbr);
							}
						} else if (!img.getZjhm().isEmpty() && (!(img.getSyrzjhm() + "").isEmpty())) {
							DBHCB dbhcb = dbhcbDao.getByZjhm(img.getSyrzjhm());
							if (dbhcb != null) {
								Dbr existing = dbrDao.getByZjhm(img.getZjhm());
								if (existing == null) {
									Dbr dbr = new Dbr();
									dbr.setDBRZJHM(img.getZjhm());
									dbr.setDBRMC(img.getDbrmc());
									dbr.setCreateTime(new Date());
									dbrDao.save(dbr);
								}
							}
						}
					}
				} catch (IOException e) {
					// An IO failure is only printed, and the loop moves on to the next entry.
					e.printStackTrace();
				}
			}
		} catch (Exception ex) {
			// Any other exception aborts the batch, and entries already processed keep their files
			// and rows.
			throw new IllegalStateException(ex);
		}
	}

	@PostMapping("/done")
	public List<String> done(HttpServletRequest request, @RequestParam("uids") List<String> uids) {
		try {
			List<String> imgUidLst = new LinkedList<>();
			for (String uid : uids) {
				// A Redis hit answers without a database count.
				if (redis.hasKey(uid)) {
					imgUidLst.add(uid);
					continue;
				}
				int count = imgDao.CountByUid(uid);
				if(count>0)
				{
					imgUidLst.add(uid);
				}
			}
			return imgUidLst;
		} catch (Exception ex) {
			// A failure returns an empty list, the same as when no uid is stored.
			return new LinkedList<String>();
		}
	}

	@GetMapping
	public ImgResult findByZjhm(@RequestParam("zjhm") String ZJHM) {
		try {
			List<Img> imgs = imgDao.getByZjhm(ZJHM);
			List<ImgVO> vos = new LinkedList<>();
			for (Img img : imgs) {
				ImgVO vo = new ImgVO(img);
				vos.add(vo);
			}
			ImgResult result = new ImgResult();
			// The msg field carries the status: "200" with data, or "400" with no data.
			result.setMsg("200");
			result.setData(vos);
			return result;
		} catch (Exception ex) {
			ImgResult result = new ImgResult();
			result.setMsg("400");
			ex.printStackTrace();
			return result;
		}
	}

}
