// Part of the replacement of the app's backend server, which can't be had (see ReplacementServer):
// its data, in memory. Records are maps whose keys are the exact field names of the app's beans, so
// that they are sent as they are. The Routes classes own their tables.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public static final String UPLOAD_PATH = "/upload/";

    /** Members by account; each holds the fields of LoginBean.member (mrId, mrAccount, ...). */
    public final Map<String, Map<String, Object>> members = new LinkedHashMap<>();
    /** Uploaded files by their served path (/upload/NAME). */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private int nextId = 1;

    /** A table of records by name, made when first asked for. */
    public List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> table = tables.get(name);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(name, table);
        }
        return table;
    }

    /** A new id, unique in this server. */
    public int nextId() {
        return nextId++;
    }

    public Map<String, Object> member(String account) {
        return members.get(account);
    }

    public Map<String, Object> memberById(String mrId) {
        for (Map<String, Object> member : members.values()) {
            if (String.valueOf(member.get("mrId")).equals(mrId)) {
                return member;
            }
        }
        return null;
    }

    /**
     * Writes a notice for the member (a row of NoticeMessageBean's data: sdId, sdSendId, sdReceiveId,
     * sdSeeFlag, sdInfo, sdCreateDate), as the server does when something happens to the member.
     */
    public void addNotice(String account, String info) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("sdId", nextId());
        notice.put("sdSendId", "0");
        notice.put("sdReceiveId", account);
        notice.put("sdSeeFlag", "0");
        notice.put("sdInfo", info);
        notice.put("sdCreateDate", System.currentTimeMillis());
        table("notice").add(notice);
    }

    /** Keeps an uploaded file and returns the path it is served under. */
    public String saveFile(ReplacementServer.Upload upload) {
        String path = UPLOAD_PATH + nextId() + "_" + upload.fileName;
        files.put(path, upload.data);
        return path;
    }
}
