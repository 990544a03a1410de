/*
 * Tests the /imgs endpoints: the multipart upload that stores each described photo and may create
 * a dbr row, the done check, and the look-up by number. Each test instance draws its own uid and
 * zjhm from nanoTime, so file names and rows never collide with other tests. The rollback undoes
 * rows but not the files written under files/test-imgs.
 */
package com.boot.security.server.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

class ImgControllerTest extends ServiceTest {

    private final String uid = "U" + System.nanoTime();
    private final String zjhm = "Z" + System.nanoTime();

    /**
     * Posts one image part per uid, named uid.jpg with the uid's bytes as its content, along with
     * the imgs description and license L1.
     */
    private void upload(String imgs, String... uids) throws Exception {
        MockMultipartHttpServletRequestBuilder request = multipart("/imgs");
        for (String name : uids) {
            request.file(new MockMultipartFile("image", name + ".jpg", "image/jpeg", name.getBytes()));
        }
        mvc.perform(request.param("imgs", imgs).param("license", "L1"));
    }

    /**
     * Every description carries this test's zjhm and dbrmc N.
     */
    private String described(String uid, String imgpath, String syrzjhm) {
        return String.format("{\"uid\": \"%s\", \"imgpath\": \"%s\", \"zjhm\": \"%s\", \"dbrmc\": \"N\", \"syrzjhm\": \"%s\"}",
                uid, imgpath, zjhm, syrzjhm);
    }

    /** A described photo saved under files/test-imgs. */
    private String photo(String uid, String syrzjhm) {
        return described(uid, "/files/test-imgs/" + uid + ".jpg", syrzjhm);
    }

    private int rows(String table, String column, String value) {
        return jdbc.queryForObject("select count(1) from " + table + " where " + column + " = ?", Integer.class, value);
    }

    @Test
    void uploadSavesEachDescribedPhotoOnceAndMakesTheDbrRow() throws Exception {
        String imgs = "[" + photo(uid + "a", "") + ", " + photo(uid + "b", "") + "]";
        upload(imgs, uid + "a", uid + "b");
        // Sending the same two photos twice still leaves two img rows and one dbr row.
        upload(imgs, uid + "a", uid + "b");
        assertTrue(new File("files/test-imgs/" + uid + "a.jpg").isFile());
        assertTrue(new File("files/test-imgs/" + uid + "b.jpg").isFile());
        assertEquals(2, rows("img", "zjhm", zjhm));
        // The uploader column holds the value of the license parameter.
        assertEquals("L1", jdbc.queryForObject("select uploader from img where uid = ?", String.class, uid + "a"));
        assertEquals(1, rows("dbr", "DBRZJHM", zjhm));
    }

    @Test
    void aSupportersPhotoMakesTheDbrRowOnlyWhenDbhcbHoldsTheSupporter() throws Exception {
        // With syrzjhm set and no DBHCB row holding that number, no dbr row is made; after the
        // insert, the next upload makes it.
        upload("[" + photo(uid + "a", "S" + uid) + "]", uid + "a");
        assertEquals(0, rows("dbr", "DBRZJHM", zjhm));
        jdbc.update("insert into DBHCB(DBRZJHM) values (?)", "S" + uid);
        upload("[" + photo(uid + "b", "S" + uid) + "]", uid + "b");
        assertEquals(1, rows("dbr", "DBRZJHM", zjhm));
    }

    @Test
    void uploadSavesNothingOutsideThePhotoFolderOrForNoDescription() throws Exception {
        // An imgpath that climbs out with /.., one that points into target, and an empty
        // description list each save no file and no row.
        upload("[" + described(uid, "/../" + uid + ".jpg", "") + "]", uid);
        upload("[" + described(uid, "/target/" + uid + ".jpg", "") + "]", uid);
        upload("[]", uid);
        assertFalse(new File("../" + uid + ".jpg").exists());
        assertFalse(new File("target/" + uid + ".jpg").exists());
        assertEquals(0, rows("img", "zjhm", zjhm));
    }

    @Test
    void doneAnswersTheUidsThatArrived() throws Exception {
        upload("[" + photo(uid, "") + "]", uid);
        // A uid stored only in the table also counts as arrived, while the missing uid is left
        // out.
        jdbc.update("insert into img(uid) values (?)", uid + "-stored");
        // Strict matching also holds the answer to the order in which the uids were asked.
        mvc.perform(post("/imgs/done").param("uids", uid, uid + "-stored", uid + "-missing"))
                .andExpect(content().json("[\"" + uid + "\", \"" + uid + "-stored\"]", true));
    }

    @Test
    void lookUpAnswersThePhotosOfANumberWithoutLicense() throws Exception {
        upload("[" + photo(uid, "") + "]", uid);
        // The look-up answers msg 200 with ImgVO entries, so license is not in the JSON.
        mvc.perform(get("/imgs").param("zjhm", zjhm)).andExpect(jsonPath("$.msg").value("200"))
                .andExpect(jsonPath("$.data[0].uid").value(uid)).andExpect(jsonPath("$.data[0].license").doesNotExist());
    }
}
