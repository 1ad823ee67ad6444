// Stand-in for the app's servers (teacher service, chat service, uploads, files, WebSocket): one MockWebServer with state in memory, seeded from seed.json.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class LocalServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String SEED_FILES = "service-dev/seed/";
    private static final String IMAGE_LAST = "{\"content\":\"图片\",\"type\":\"1\"}", AUDIO_LAST = "{\"content\":\"语音\",\"type\":\"1\"}";

    private final MockWebServer server = new MockWebServer();
    private final LocalDate today = LocalDate.now();
    private JSONObject seed;
    private final Map<String, JSONObject> users = new HashMap<>(), teachers = new HashMap<>(), classes = new LinkedHashMap<>(),
            students = new LinkedHashMap<>(), answers = new LinkedHashMap<>(), questions = new HashMap<>(), groups = new LinkedHashMap<>(),
            lessons = new LinkedHashMap<>(), signs = new HashMap<>(), scores = new LinkedHashMap<>();
    private final JSONArray messages = new JSONArray(), systemMessages = new JSONArray();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> uploads = new ArrayList<>();
    private final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    private final Map<String, Integer> calls = new HashMap<>();
    private int nextId, nextFile, correctSeq;

    public void start() throws IOException {
        start(0);
    }

    /** Starts on the port (0 = a free one), then loads the seed, so its urls point at this server. */
    public synchronized void start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                try {
                    return route(r);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return json(obj("message", String.valueOf(e))).setResponseCode(500);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        load();
    }

    public int getPort() {
        return server.getPort();
    }

    public void shutdown() throws IOException {
        for (WebSocket ws : sockets.values()) ws.close(1001, "shutdown");
        server.shutdown();
    }

    public static void main(String[] args) throws IOException {
        LocalServer s = new LocalServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        JSONObject t = s.seed.getJSONArray("teachers").getJSONObject(0);
        System.out.println("Local server on port " + s.getPort() + " (set teacher.server=127.0.0.1:" + s.getPort() + ")");
        System.out.println("Seed login: phone " + t.getString("phone") + ", password " + t.getString("pwd"));
    }

    // ---- accessors for tests ----

    public synchronized JSONObject answer(String answerId) {
        return (JSONObject) answers.get(answerId).clone();
    }

    /** A student's sign record in a lesson (lesson id = class id + two-digit lesson number), or null. */
    public synchronized JSONObject signState(String lessonId, String stdId) {
        JSONObject s = signs.get(lessonId + "/" + stdId);
        return s == null ? null : (JSONObject) s.clone();
    }

    public synchronized JSONObject savedScore(int classId, int lessonNumber, String partType, String stdId) {
        JSONObject s = scores.get(classId + "/" + lessonNumber + "/" + partType + "/" + stdId);
        return s == null ? null : (JSONObject) s.clone();
    }

    public synchronized JSONArray messages() {
        return (JSONArray) messages.clone();
    }

    public synchronized JSONArray quickComments(String teacherId) {
        return (JSONArray) comments(teacherId).clone();
    }

    public synchronized List<String> uploads() {
        return new ArrayList<>(uploads);
    }

    /** The parameters of the last call to a service path (e.g. "educational/classmanager/listClassManagerClassByPage"), or null. */
    public synchronized Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    /** How many calls a service path has had so far. */
    public synchronized int calls(String path) {
        return calls.getOrDefault(path, 0);
    }

    public boolean isConnected(String userId) {
        return sockets.containsKey(userId);
    }

    /** Another user sends a text (chatType "G" to a group id, "U" to a user id); stored and pushed as msg/send does. */
    public synchronized JSONObject sendAs(String froms, String chatType, String tos, String text) {
        JSONObject m = addMessage(froms, chatType, tos, "TEXT", contentOf("TEXT", obj("text", text)), LocalDateTime.now());
        deliver(m);
        return m;
    }

    /** A system message (msgType tk_1…6, zb_1…3, order_1…6) for a teacher; stored and pushed over the socket. */
    public synchronized JSONObject pushSystemMessage(String tos, String msgType, JSONObject content) {
        JSONObject m = addSystem(tos, msgType, content, LocalDateTime.now());
        push(tos, m);
        return m;
    }

    // ---- seed ----

    private void load() throws IOException {
        try (InputStream in = LocalServer.class.getResourceAsStream("/localserver/seed.json")) {
            seed = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        JSONObject pictures = seed.getJSONObject("pictures");
        for (String name : pictures.keySet()) {
            JSONArray spec = pictures.getJSONArray(name);
            files.put(SEED_FILES + name + ".png", png(spec.getString(0), spec.getIntValue(1), spec.getIntValue(2)));
        }
        index("teachers", teachers, "id");
        index("users", users, "id");
        index("classes", classes, "id");
        index("students", students, "id");
        index("answers", answers, "id");
        index("questions", questions, "id");
        index("groups", groups, "groupId");
        for (JSONObject c : classes.values()) {
            String cid = c.getString("id");
            for (int n = 1; n <= c.getJSONObject("bean").getIntValue("total_lesson"); n++) {
                LocalDateTime start = LocalDateTime.of(today.plusDays(c.getIntValue("firstLessonDay") + (n - 1) * c.getIntValue("intervalDays")),
                        LocalTime.parse(c.getString("time")));
                String id = lessonId(cid, n);
                lessons.put(id, obj("id", id, "number", n, "classId", cid, "start", start));
                if (!start.toLocalDate().isBefore(today)) continue;
                for (JSONObject s : studentsOf(cid)) {
                    if (seed.getJSONArray("absences").contains(cid + "/" + n + "/" + s.getString("id"))) continue;
                    sign(id, s.getString("id"), false, start);
                    sign(id, s.getString("id"), true, start.plusHours(2));
                }
            }
        }
        for (JSONObject a : answers.values()) {
            a.put("answertime", today.plusDays(a.getIntValue("day")) + " " + a.getString("time"));
            if ("CORRECTED".equals(a.getString("state"))) a.put("seq", ++correctSeq);
        }
        for (JSONObject m : list(seed.getJSONArray("messages"))) {
            JSONObject c = obj("text", m.getString("text"));
            if (m.containsKey("img")) {
                JSONArray spec = pictures.getJSONArray(m.getString("img"));
                c.putAll(obj("imgUrl", url(SEED_FILES + m.getString("img") + ".png"), "imageWidth", spec.get(1), "imageHeight", spec.get(2)));
            }
            addMessage(m.getString("froms"), m.getString("chatType"), m.getString("tos"), m.getString("msgType"),
                    contentOf(m.getString("msgType"), c), LocalDateTime.now().minusMinutes(m.getIntValue("minutesAgo")));
        }
        for (JSONObject m : list(seed.getJSONArray("systemMessages")))
            addSystem(m.getString("tos"), m.getString("msgType"), m.getJSONObject("content"), LocalDateTime.now().minusMinutes(m.getIntValue("minutesAgo")));
    }

    // ---- routing ----

    private synchronized MockResponse route(RecordedRequest r) {
        HttpUrl url = r.getRequestUrl();
        String path = url.encodedPath();
        if ("websocket".equalsIgnoreCase(r.getHeader("Upgrade"))) return socket(url.pathSegments().get(0));
        if (path.startsWith("/service-dev/")) {
            byte[] b = files.get(path.substring(1));
            return b == null ? notFound() : new MockResponse().setHeader("Content-Type", mime(path)).setBody(new Buffer().write(b));
        }
        if (path.equals("/service//upload") || path.equals("/msg-dev//upload")) return upload(r, false);
        if (path.equals("/service/student/score/upload")) return upload(r, true);
        if (path.startsWith("/live/")) return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(livePage(path.substring(6)));
        Map<String, String> p = params(r, url);
        if (path.startsWith("/service/") || path.startsWith("/msg-dev/")) {
            lastParams.put(path.substring(9), p);
            calls.merge(path.substring(9), 1, Integer::sum);
        }
        if (path.startsWith("/service/")) return service(path.substring(9), p, r);
        if (path.startsWith("/msg-dev/")) return chat(path.substring(9), p, r);
        return notFound();
    }

    private MockResponse service(String path, Map<String, String> p, RecordedRequest r) {
        String teacherId = p.get("teacherId");
        switch (path) {
            case "teacher/login":
                for (JSONObject t : teachers.values()) {
                    if (!t.getString("phone").equals(p.get("phone")) || !t.getString("pwd").equals(p.get("pwd"))) continue;
                    List<String> ids = new ArrayList<>();
                    for (JSONObject c : classesOf(t.getString("id"))) ids.add(c.getString("id"));
                    return ok(obj("id", t.getString("id"), "name", t.getString("name"), "icon", url(SEED_FILES + t.getString("icon") + ".png"),
                            "classIds", String.join(",", ids), "branch_school_id", t.getString("branch_school_id")));
                }
                return fail(20001, "账号或密码错误");
            case "educational/teacher/findTeacherTodayStatus": {
                String digits = p.getOrDefault("date", "").replaceAll("\\D", "");
                LocalDate day = digits.length() < 8 ? today : LocalDate.of(Integer.parseInt(digits.substring(0, 4)),
                        Integer.parseInt(digits.substring(4, 6)), Integer.parseInt(digits.substring(6, 8)));
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject l : lessons.values()) {
                    JSONObject c = classes.get(l.getString("classId")), b = c.getJSONObject("bean");
                    if (!start(l).toLocalDate().equals(day) || !c.getString("teacherId").equals(teacherId)
                            || !empty(p.get("classId")) && !c.getString("id").equals(p.get("classId"))) continue;
                    out.add(obj("id", l.getString("id"), "class_name", b.getString("name"), "schoolAreaName", b.getString("school_area_name"),
                            "classroomNum", b.getString("roomnum"), "starttimeStr", start(l).format(TIME), "classid", c.getIntValue("id"),
                            "classtotallesson", b.getIntValue("total_lesson"), "number", l.getIntValue("number")));
                }
                out.sort(Comparator.comparing(b -> b.getString("starttimeStr")));
                return ok(obj("lessons", out));
            }
            case "educational/classmanager/getteacherUnreviseSum": {
                int n = 0;
                for (JSONObject c : classesOf(teacherId)) n += uncorrected(c.getString("id")).size();
                return ok(obj("code", 10000, "msg", "", "data", n));
            }
            case "educational/classmanager/listClassManagerClassByPage": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject c : classesOf(teacherId)) {
                    JSONObject b = c.getJSONObject("bean");
                    if (!match(p.get("year"), b.getString("year")) || !match(p.get("grade"), b.getString("grade"))
                            || !match(p.get("classLevel"), b.getString("classlevel")) || !match(p.get("coursetype"), c.getString("coursetype"))
                            || !match(p.get("schoolAreaId"), c.getString("schoolAreaId"))) continue;
                    int done = 0;
                    for (JSONObject l : lessons.values()) if (l.getString("classId").equals(c.getString("id")) && start(l).toLocalDate().isBefore(today)) done++;
                    JSONObject d = (JSONObject) b.clone();
                    d.putAll(obj("id", c.getString("id"), "classid", c.getString("id"), "unrevise", String.valueOf(uncorrected(c.getString("id")).size()),
                            "finish", String.valueOf(done), "curr_lesson", String.valueOf(done + 1)));
                    out.add(d);
                }
                out.sort(Comparator.<JSONObject>comparingInt(d -> -d.getIntValue("year")).thenComparingInt(d -> -d.getIntValue("termtype"))
                        .thenComparing(d -> d.getString("id")));
                return ok(out);
            }
            case "datadict/multiply/BRANCH_SCHOOL,YEAR,GRADE,SUBJECT,COURSE_TYPE,CLASS_LEVEL/":
                return ok(seed.getJSONObject("dict"));
            case "datadict/SCHOOLAREA/": {
                JSONArray a = seed.getJSONObject("schoolAreas").getJSONArray(p.get("branch_school_id"));
                return ok(a == null ? new JSONArray() : a);
            }
            case "educational/classmanager/listNeedCorrectAnswer": {
                List<JSONObject> out = uncorrectedOf(teacherId, p.get("classid"));
                out.sort(Comparator.<JSONObject>comparingLong(a -> a.getLongValue("questionid")).thenComparingLong(a -> a.getLongValue("id")));
                JSONArray beans = new JSONArray();
                for (JSONObject a : out) beans.add(topicBean(a));
                return ok(beans);
            }
            case "educational/classmanager/listBeforeNeedEditAnswer": {
                JSONObject anchor = answers.get(p.get("answerid"));
                int limit = anchor != null && anchor.containsKey("seq") ? anchor.getIntValue("seq") : Integer.MAX_VALUE;
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject a : answers.values())
                    if (a.containsKey("seq") && a.getIntValue("seq") < limit && classes.get(a.getString("classid")).getString("teacherId").equals(teacherId)
                            && (all(p.get("classid")) || a.getString("classid").equals(p.get("classid")))) out.add(a);
                out.sort(Comparator.comparingInt(a -> -a.getIntValue("seq")));
                JSONArray beans = new JSONArray();
                for (JSONObject a : out) beans.add(topicBean(a));
                return ok(beans);
            }
            case "UnReviseStdQuestList": {
                List<JSONObject> out = uncorrectedOf(teacherId, p.get("classid"));
                out.sort(Comparator.<JSONObject>comparingLong(a -> a.getLongValue("stdid")).thenComparingLong(a -> a.getLongValue("id")));
                JSONArray beans = new JSONArray();
                for (JSONObject a : out) {
                    JSONObject b = topicBean(a);
                    String pic = a.getString("pic") + ".png";
                    b.remove("id");
                    b.putAll(obj("answerid", a.getString("id"), "contents_web", questions.get(a.getString("questionid")).getString("contents_web"),
                            "attachments", new JSONArray().fluentAdd(obj("id", a.getString("id"), "domain", url(""), "contextpath", SEED_FILES + pic,
                                    "name", pic, "oldname", pic, "size", String.valueOf(files.get(SEED_FILES + pic).length), "type", "picture"))));
                    beans.add(b);
                }
                return ok(beans);
            }
            case "questions": {
                JSONArray out = new JSONArray();
                for (String id : p.getOrDefault("ids", "").split(",")) if (questions.containsKey(id)) out.add(questions.get(id));
                return ok(out);
            }
            case "educational/classmanager/submitCorrect": {
                JSONObject a = answers.get(p.get("id"));
                if (a == null) return fail(20004, "作业不存在");
                if (!a.containsKey("seq")) a.putAll(obj("state", "CORRECTED", "seq", ++correctSeq));
                JSONObject att = empty(p.get("attachment")) ? new JSONObject() : JSON.parseObject(p.get("attachment"));
                boolean voice = !empty(att.getString("domain")) && !empty(att.getString("contextpath"));
                a.putAll(obj("score", p.getOrDefault("score", "").matches("\\d+") ? Integer.parseInt(p.get("score")) : 0,
                        "remark", p.getOrDefault("remark", ""), "voiurl", voice ? att.getString("domain") + att.getString("contextpath") : "",
                        "size", voice ? p.getOrDefault("voitime", "0") : "", "upPicUrl", p.getOrDefault("upPicUrl", "")));
                return ok(null);
            }
            case "live/getTeacherLiveUrl":
                return ok(obj("success", true, "data", url("live/" + p.get("lessonId"))));
            case "teacher/selQuickcomment":
                return ok(obj("msg", "", "data", comments(teacherId)));
            case "teacher/setQuickcomment": {
                JSONArray list = comments(teacherId);
                if (empty(p.get("commentid"))) {
                    int id = list.isEmpty() ? 1 : list.getJSONObject(list.size() - 1).getIntValue("id") + 1;
                    list.add(obj("id", String.valueOf(id), "comment", p.get("comment")));
                    return ok(obj("msg", "添加成功", "data", list));
                }
                for (JSONObject c : list(list)) if (c.getString("id").equals(p.get("commentid"))) c.put("comment", p.get("comment"));
                return ok(obj("msg", "修改成功", "data", list));
            }
            case "teacher/delQuickcomment":
                comments(teacherId).removeIf(o -> ((JSONObject) o).getString("id").equals(p.get("commentid")));
                return ok(null);
            case "educational/classmanager/getLessonByNumber": {
                JSONObject l = lessons.get(lessonId(p.get("classId"), Integer.parseInt(p.get("lessonNumber"))));
                if (l == null) return ok(null);
                LocalDate day = start(l).toLocalDate();
                return ok(obj("id", l.getString("id"), "number", l.getIntValue("number"),
                        "classtotallesson", classes.get(l.getString("classId")).getJSONObject("bean").getIntValue("total_lesson"),
                        "status", day.isAfter(today) ? 0 : day.isEqual(today) ? 1 : 2));
            }
            case "educational/sign/studentlistByLessonNumber": {
                String lesson = lessonId(p.get("classId"), Integer.parseInt(p.get("lessonNumber")));
                JSONArray out = new JSONArray();
                for (JSONObject s : studentsOf(p.get("classId"))) {
                    JSONObject rec = signs.getOrDefault(lesson + "/" + s.getString("id"), obj("state", "", "signtime", "", "outstate", "", "unsigntime", ""));
                    JSONObject b = (JSONObject) rec.clone();
                    b.putAll(obj("stdid", s.getString("id"), "username", s.getString("name"), "changestatus", s.getIntValue("changestatus")));
                    out.add(b);
                }
                return ok(out);
            }
            case "educational/sign/signorback": {
                String op = p.getOrDefault("operation", "").toLowerCase();
                JSONArray done = new JSONArray();
                for (String id : p.getOrDefault("stdIds", "").split(",")) {
                    if (id.trim().isEmpty()) continue;
                    sign(p.get("lessonId"), id.trim(), op.contains("back") || op.contains("out"), LocalDateTime.now());
                    done.add(id.trim());
                }
                return ok(obj("stdIds", done));
            }
            case "imgRecognition/stdlistByLessonNumber": {
                String cid = p.get("classId"), part = p.get("parttype");
                int n = Integer.parseInt(p.get("lessonNumber"));
                JSONObject l = lessons.get(lessonId(cid, n));
                JSONArray data = new JSONArray();
                for (JSONObject s : studentsOf(cid)) {
                    JSONObject saved = scores.get(cid + "/" + n + "/" + part + "/" + s.getString("id"));
                    boolean absent = l != null && start(l).toLocalDate().isBefore(today) && !signs.containsKey(l.getString("id") + "/" + s.getString("id"));
                    data.add(obj("stdid", s.getIntValue("id"), "stdname", s.getString("name"), "inputStatus", saved != null ? "2" : absent ? "3" : "0",
                            "testid", cid + "-" + n + "-" + part, "score", saved == null ? 0 : (int) Math.round(total(saved)), "classid", Integer.parseInt(cid)));
                }
                return ok(obj("questCount", questCount(cid, part), "data", data));
            }
            case "student/score/get": {
                JSONObject s = scores.get(p.get("classId") + "/" + p.get("lessonNumber") + "/" + p.get("parttype") + "/" + p.get("stdid"));
                JSONObject c = classes.get(p.get("classId"));
                return ok(obj("shortcomment", s == null ? new JSONArray() : s.getJSONArray("shortComment"),
                        "scoreList", s == null ? new JSONArray() : s.getJSONArray("scoreList"),
                        "testPaperUrlList", s == null ? new JSONArray() : s.getJSONArray("attachUrlList"),
                        "remark", s == null ? "" : s.getString("remark"), "subject", c == null ? "" : c.getString("subjectName")));
            }
            case "student/score/save": {
                JSONObject b = JSON.parseObject(r.getBody().readUtf8());
                for (String k : new String[]{"scoreList", "shortComment", "attachUrlList"}) if (b.getJSONArray(k) == null) b.put(k, new JSONArray());
                if (b.getString("remark") == null) b.put("remark", "");
                scores.put(b.getString("classId") + "/" + b.getString("lessonNumber") + "/" + b.getString("partType") + "/" + b.getString("stdId"), b);
                return ok(null);
            }
            case "student/score/sum":
                return ok(analyse(p.get("classId"), p.get("lessonNumber"), "1".equals(p.get("partyTypeId")) ? "PRE_TEST" : "POST_TEST", null));
            case "student/score/share": {
                String[] t = p.getOrDefault("testid", "").split("-");
                return ok(t.length == 3 ? analyse(t[0], t[1], t[2], p.get("stdid")) : new JSONObject());
            }
            default:
                if (!path.startsWith("answer/")) return notFound();
                JSONObject a = answers.get(path.substring(7));
                if (a == null) return fail(20004, "作业不存在");
                return ok(obj("stdname", students.get(a.getString("stdid")).getString("name"), "answertime", a.getString("answertime"),
                        "classname", classes.get(a.getString("classid")).getJSONObject("bean").getString("name"), "answerstate", a.getString("state"),
                        "score", a.getIntValue("score"), "remark", orEmpty(a.getString("remark")), "voiurl", orEmpty(a.getString("voiurl")),
                        "size", orEmpty(a.getString("size")), "pics", new JSONArray().fluentAdd(url(SEED_FILES + a.getString("pic") + ".png"))));
        }
    }

    private MockResponse chat(String path, Map<String, String> p, RecordedRequest r) {
        String anchor = p.getOrDefault("lastAckMsgId", "");
        switch (path) {
            case "msg/send": {
                JSONObject b = JSON.parseObject(r.getBody().readUtf8());
                JSONObject m = addMessage(b.getString("froms"), b.getString("chatType"), b.getString("tos"), b.getString("msgType"),
                        b.getString("content"), LocalDateTime.now());
                m.putAll(obj("userName", b.getString("userName"), "userImage", b.getString("userImage")));
                if (b.getString("toName") != null) m.put("toName", b.getString("toName"));
                deliver(m);
                return ok(obj("id", m.getString("id"), "createTime", m.getString("createTime")));
            }
            case "group/user-groups": {
                JSONArray out = new JSONArray();
                for (JSONObject g : groups.values()) {
                    if (!g.getJSONArray("members").contains(p.get("userId"))) continue;
                    JSONObject d = obj("id", g.getString("groupId"), "groupImage", url(SEED_FILES + g.getString("groupImage") + ".png"), "chatType", "G",
                            "userId", p.get("userId"), "froms", g.getString("groupOwner"), "tos", g.getString("groupId"), "unRead", 0, "isDelete", 0,
                            "createTime", LocalDateTime.now().format(TIME));
                    for (String k : new String[]{"groupId", "groupName", "groupOwner", "classId", "subject", "week", "period"}) d.put(k, g.getString(k));
                    JSONObject last = null;
                    for (JSONObject m : list(messages)) if (inRoom(m, "G", g.getString("groupId"), null)) last = m;
                    if (last != null) {
                        JSONObject c = JSON.parseObject(last.getString("content"));
                        String type = c.getString("msgType");
                        d.putAll(obj("createTime", last.getString("createTime"), "lastMsgTime", last.getString("createTime"), "userName", last.getString("userName"),
                                "lastMessage", "IMAGE".equals(type) ? IMAGE_LAST : "AUDIO".equals(type) ? AUDIO_LAST : c.getString("content")));
                    }
                    out.add(d);
                }
                return ok(out);
            }
            case "user-chat/listUserChats": {
                JSONArray out = new JSONArray();
                for (JSONObject c : list(seed.getJSONArray("chats"))) {
                    if (!p.get("userId").equals(c.getString("peer")) && !p.get("userId").equals(c.getString("teacher"))) continue;
                    JSONObject from = users.get(c.getString("peer")), to = users.get(c.getString("teacher"));
                    out.add(obj("id", from.getString("id"), "froms", from.getString("id"), "tos", to.getString("id"), "fromName", from.getString("name"),
                            "tosName", to.getString("name"), "fromImage", url(SEED_FILES + from.getString("image") + ".png"),
                            "tosImage", url(SEED_FILES + to.getString("image") + ".png"), "createUser", from.getString("id"), "chatType", "U",
                            "createTime", LocalDateTime.now().format(TIME)));
                }
                return ok(out);
            }
            case "group/group-users": {
                JSONArray out = new JSONArray();
                JSONObject g = groups.get(p.get("groupId"));
                for (Object id : g == null ? new JSONArray() : g.getJSONArray("members")) {
                    JSONObject u = users.get(id);
                    out.add(obj("userId", u.getString("id"), "userName", u.getString("name"), "userImage", url(SEED_FILES + u.getString("image") + ".png"),
                            "phone", u.getString("phone")));
                }
                return ok(out);
            }
            case "msg/listUserUnAckMsg":
                return ok(page("U", p.get("froms"), p.get("tos"), anchor, false));
            case "msg/listHistoryUserMsg":
                return ok(page("U", p.get("froms"), p.get("tos"), anchor, true));
            case "msg/listGroupUnAckMsg":
                return ok(page("G", p.get("groupId"), null, anchor, false));
            case "msg/listHistoryGroupMsg":
                return ok(page("G", p.get("groupId"), null, anchor, true));
            case "msg/listSystemUnAckMsg": {
                JSONArray out = new JSONArray();
                for (JSONObject m : list(systemMessages))
                    if (m.getString("tos").equals(p.get("tos")) && m.getLongValue("id") > (empty(anchor) ? 0 : Long.parseLong(anchor))) out.add(m);
                return json(obj("success", true, "code", "10000", "msg", "", "type", "", "data", out));
            }
            default:
                return notFound();
        }
    }

    private MockResponse socket(String userId) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                sockets.put(userId, ws);
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                if (text.contains("\"H\"")) ws.send("{\"type\":\"H\"}");
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                sockets.remove(userId, ws);
                ws.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                sockets.remove(userId, ws);
            }
        });
    }

    /** Stores the multipart field "file" and answers as the upload service does (score photos: data is the url, code a string). */
    private MockResponse upload(RecordedRequest r, boolean score) {
        byte[] body = r.getBody().readByteArray();
        String ct = r.getHeader("Content-Type");
        byte[] delim = ("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String name = null;
        byte[] data = null;
        for (int at = indexOf(body, delim, 0), next; at >= 0 && data == null && (next = indexOf(body, delim, at + delim.length)) >= 0; at = next) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            String head = new String(body, at, headEnd - at, StandardCharsets.UTF_8);
            if (!head.contains("name=\"file\"")) continue;
            int f = head.indexOf("filename=\"");
            name = f < 0 ? "file" : head.substring(f + 10, head.indexOf('"', f + 10));
            data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
        }
        if (data == null) return json(obj("code", "20002", "msg", "no file"));
        String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "bin";
        String alias = (++nextFile) + "." + suffix, contextpath = "service-dev/upload/" + alias;
        files.put(contextpath, data);
        uploads.add(contextpath);
        if (score) return json(obj("code", "10000", "msg", "", "data", url(contextpath)));
        boolean audio = mime(name).startsWith("audio");
        return json(obj("code", "10000", "msg", "", "data", obj("domain", url(""), "contextpath", contextpath, "name", alias, "oldname", name,
                "aliasname", alias, "filetype", audio ? "audio" : mime(name).startsWith("image") ? "picture" : "file", "suffix", suffix,
                "size", audio ? seconds(data) : data.length)));
    }

    // ---- state helpers ----

    private void index(String key, Map<String, JSONObject> map, String id) {
        for (JSONObject o : list(seed.getJSONArray(key))) map.put(o.getString(id), o);
    }

    private static String lessonId(String classId, int number) {
        return classId + String.format("%02d", number);
    }

    private List<JSONObject> classesOf(String teacherId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : classes.values()) if (c.getString("teacherId").equals(teacherId)) out.add(c);
        return out;
    }

    private List<JSONObject> studentsOf(String classId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : students.values()) if (s.getString("classId").equals(classId)) out.add(s);
        return out;
    }

    private List<JSONObject> uncorrected(String classId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : answers.values()) if (a.getString("classid").equals(classId) && !a.containsKey("seq")) out.add(a);
        return out;
    }

    private List<JSONObject> uncorrectedOf(String teacherId, String classId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : classesOf(teacherId)) if (all(classId) || c.getString("id").equals(classId)) out.addAll(uncorrected(c.getString("id")));
        return out;
    }

    private JSONObject topicBean(JSONObject a) {
        JSONObject b = obj("answer", "", "answerresult", "", "attached", "", "correctnum", a.containsKey("seq") ? "1" : "0",
                "classname", classes.get(a.getString("classid")).getJSONObject("bean").getString("name"),
                "stdname", students.get(a.getString("stdid")).getString("name"));
        for (String k : new String[]{"id", "questionid", "answertime", "classid", "stdid", "testid"}) b.put(k, a.getString(k));
        return b;
    }

    private JSONArray comments(String teacherId) {
        JSONObject all = seed.getJSONObject("quickComments");
        if (!all.containsKey(teacherId)) all.put(teacherId, new JSONArray());
        return all.getJSONArray(teacherId);
    }

    private void sign(String lessonId, String stdId, boolean out, LocalDateTime when) {
        JSONObject rec = signs.computeIfAbsent(lessonId + "/" + stdId, k -> obj("state", "", "signtime", "", "outstate", "", "unsigntime", ""));
        rec.putAll(out ? obj("outstate", "UNSIGNED", "unsigntime", when.format(TIME)) : obj("state", "SIGNED", "signtime", when.format(TIME)));
    }

    private static LocalDateTime start(JSONObject lesson) {
        return (LocalDateTime) lesson.get("start");
    }

    private int questCount(String classId, String part) {
        JSONObject c = classes.get(classId);
        return c == null ? 0 : c.getJSONObject("questCount").getIntValue(part);
    }

    private static double total(JSONObject saved) {
        double t = 0;
        for (Object s : saved.getJSONArray("scoreList")) t += number(String.valueOf(s));
        return t;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format("%.1f", d);
    }

    /** score/sum (stdId null) or score/share (one student's page) of a test; each question is worth 10 points. */
    private JSONObject analyse(String classId, String lessonNumber, String part, String stdId) {
        int q = questCount(classId, part), full = 0, failed = 0;
        List<JSONObject> saved = new ArrayList<>();
        for (Map.Entry<String, JSONObject> e : scores.entrySet())
            if (e.getKey().startsWith(classId + "/" + lessonNumber + "/" + part + "/")) saved.add(e.getValue());
        saved.sort(Comparator.comparingDouble(s -> -total(s)));
        int n = saved.size();
        double sum = 0;
        double[] perQuestion = new double[q];
        JSONArray rank = new JSONArray();
        for (int i = 0; i < n; i++) {
            JSONObject s = saved.get(i), std = students.get(s.getString("stdId"));
            double t = total(s);
            sum += t;
            if (t >= q * 10) full++;
            if (t < q * 6) failed++;
            for (int k = 0; k < q && k < s.getJSONArray("scoreList").size(); k++) perQuestion[k] += number(s.getJSONArray("scoreList").getString(k));
            rank.add(obj("name", std == null ? s.getString("stdId") : std.getString("name"), "score", text(t), "stdId", s.getString("stdId"),
                    "rank", i > 0 && total(saved.get(i - 1)) == t ? rank.getJSONObject(i - 1).getIntValue("rank") : i + 1));
        }
        if (stdId == null) {
            JSONArray hard = new JSONArray();
            for (int k = 0; k < q && n > 0; k++) hard.add((int) Math.round(100 - perQuestion[k] / n * 10));
            return obj("aveScore", n == 0 ? "0" : text(Math.round(sum / n * 10) / 10.0), "totalScore", String.valueOf(q * 10), "fullCount", full,
                    "failedCount", failed, "rankList", rank, "questionHardList", hard);
        }
        JSONObject mine = scores.get(classId + "/" + lessonNumber + "/" + part + "/" + stdId);
        String myRank = "";
        for (JSONObject row : list(rank)) if (row.getString("stdId").equals(stdId)) myRank = row.getString("rank");
        List<JSONObject> qs = new ArrayList<>(questions.values());
        qs.sort(Comparator.comparingInt(x -> x.getIntValue("id")));
        JSONArray data = new JSONArray();
        for (int k = 0; k < q && mine != null; k++) {
            JSONObject question = qs.get(k % qs.size());
            JSONArray mineList = mine.getJSONArray("scoreList");
            data.add(obj("id", k + 1, "contentsweb", question.getString("contents_web"), "answerweb", question.getString("answer_web"),
                    "analysisweb", question.getString("analysis_web"), "score", "10", "stdScore", k < mineList.size() ? mineList.getString(k) : "0",
                    "aveScore", text(Math.round(perQuestion[k] / n * 10) / 10.0), "classRank", myRank, "scoreSum", String.valueOf(q * 10),
                    "stdNumSum", String.valueOf(n), "stdScoreSum", text(total(mine)), "classid", Integer.parseInt(classId), "domain", "", "contextpath", ""));
        }
        return obj("data", data, "testPaperUrlList", mine == null ? new JSONArray() : mine.getJSONArray("attachUrlList"));
    }

    /** The message content the app sends and reads: a JSON text; for TEXT its inner content is one ".^|"-ended text segment. */
    private static String contentOf(String msgType, JSONObject c) {
        String segment = obj("type", 1, "content", c.getString("text")).toJSONString();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msgType", msgType);
        m.put("content", "TEXT".equals(msgType) ? segment + ".^|" : "");
        m.put("voiceSecond", 0);
        m.put("voiceUrl", "");
        m.put("imageWidth", c.getIntValue("imageWidth"));
        m.put("imageHeight", c.getIntValue("imageHeight"));
        m.put("imgUrl", orEmpty(c.getString("imgUrl")));
        m.put("platform", "Android");
        return JSON.toJSONString(m);
    }

    private JSONObject addMessage(String froms, String chatType, String tos, String msgType, String content, LocalDateTime when) {
        JSONObject u = users.get(froms);
        JSONObject m = obj("id", String.valueOf(++nextId), "froms", froms, "tos", tos, "chatType", chatType,
                "toName", "G".equals(chatType) ? groups.get(tos).getString("groupName") : users.containsKey(tos) ? users.get(tos).getString("name") : "",
                "userName", u == null ? froms : u.getString("name"), "userImage", u == null ? "" : url(SEED_FILES + u.getString("image") + ".png"),
                "createTime", when.format(TIME), "content", content);
        messages.add(m);
        return m;
    }

    /** Pushes a chat message to the other members of its group, or to the peer; never back to the sender. */
    private void deliver(JSONObject m) {
        if ("G".equals(m.getString("chatType"))) {
            for (Object id : groups.get(m.getString("tos")).getJSONArray("members")) if (!id.equals(m.getString("froms"))) push((String) id, m);
        } else if (!m.getString("tos").equals(m.getString("froms"))) {
            push(m.getString("tos"), m);
        }
    }

    private void push(String userId, JSONObject m) {
        WebSocket ws = sockets.get(userId);
        if (ws != null) ws.send(m.toJSONString());
    }

    private JSONObject addSystem(String tos, String msgType, JSONObject content, LocalDateTime when) {
        JSONObject c = (JSONObject) content.clone();
        if (!c.containsKey("msgTime")) c.put("msgTime", when.format(TIME));
        JSONObject m = obj("id", String.valueOf(++nextId), "froms", "system", "tos", tos, "chatType", "S", "content", c.toJSONString(),
                "createTime", when.format(TIME), "updateTime", when.format(TIME), "createUser", "system", "updateUser", "system",
                "dataStatus", "1", "msgType", msgType, "status", "0");
        systemMessages.add(m);
        return m;
    }

    private static boolean inRoom(JSONObject m, String chatType, String a, String b) {
        if (!chatType.equals(m.getString("chatType"))) return false;
        if ("G".equals(chatType)) return m.getString("tos").equals(a);
        return m.getString("froms").equals(a) && m.getString("tos").equals(b) || m.getString("froms").equals(b) && m.getString("tos").equals(a);
    }

    /** A room's messages newer than the anchor (unacked), or the 15 before it (history; "" = the newest 15); oldest first. */
    private JSONArray page(String chatType, String a, String b, String anchor, boolean history) {
        long at = empty(anchor) ? (history ? Long.MAX_VALUE : 0) : Long.parseLong(anchor);
        List<Object> out = new ArrayList<>();
        for (JSONObject m : list(messages))
            if (inRoom(m, chatType, a, b) && (history ? m.getLongValue("id") < at : m.getLongValue("id") > at)) out.add(m);
        return new JSONArray(history && out.size() > 15 ? out.subList(out.size() - 15, out.size()) : out);
    }

    // ---- http helpers ----

    private String url(String contextpath) {
        return "http://127.0.0.1:" + server.getPort() + "/" + contextpath;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> list(JSONArray a) {
        return (List<JSONObject>) (List<?>) a;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static boolean all(String classId) {
        return empty(classId) || "0".equals(classId);
    }

    private static boolean match(String filter, String value) {
        return empty(filter) || filter.equals(value);
    }

    private static Map<String, String> params(RecordedRequest r, HttpUrl url) {
        Map<String, String> p = new HashMap<>();
        for (String n : url.queryParameterNames()) p.put(n, url.queryParameter(n));
        String ct = r.getHeader("Content-Type");
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
            HttpUrl form = HttpUrl.parse("http://form/?" + r.getBody().readUtf8());
            for (String n : form.queryParameterNames()) p.put(n, form.queryParameter(n));
        }
        return p;
    }

    private static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(JSON.toJSONString(body));
    }

    private static MockResponse ok(Object data) {
        return json(obj("code", 10000, "msg", "success", "data", data));
    }

    private static MockResponse fail(int code, String msg) {
        return json(obj("code", code, "msg", msg));
    }

    private static MockResponse notFound() {
        return json(obj("code", 404, "message", "not found")).setResponseCode(404);
    }

    private static String mime(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".amr")) return "audio/amr";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".aac") || n.endsWith(".m4a")) return "audio/aac";
        return "application/octet-stream";
    }

    /** A recording's length in whole seconds: from its header where javax.sound reads it, else about 2 KB a second. */
    private static int seconds(byte[] audio) {
        try {
            AudioFileFormat f = AudioSystem.getAudioFileFormat(new ByteArrayInputStream(audio));
            return Math.max(1, Math.round(f.getFrameLength() / f.getFormat().getFrameRate()));
        } catch (Exception e) {
            return Math.max(1, audio.length / 2000);
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] png(String color, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The live-class page: calls the app's upimeNative_ bridge and answers the calls the app makes into the page. */
    private String livePage(String lessonId) {
        JSONObject l = lessons.get(lessonId);
        String uid = l == null ? "1" : classes.get(l.getString("classId")).getString("teacherId");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>直播课 " + lessonId + "</title></head><body>"
                + "<div id=\"statusDom\" style=\"width:120px;height:40px\"></div><p>" + (l == null ? "" : start(l).format(TIME)) + "</p><script>"
                + "window.getUserInfoByMediaId=function(uid){return uid==" + uid + "?{__status:['u'+uid,'老师','',0,0,5,0,'speaker']}"
                + ":{__status:['u'+uid,'学生'+uid,'',0,0,5,0,'student']};};"
                + "window.gotCameras=function(c){};window.sendLiveClassMessage=function(m){};window.updateNetQuality=function(q){};"
                + "if(window.upimeNative_){upimeNative_.setupAgoreSDK(JSON.stringify([JSON.stringify(['1','1'," + uid + ",'','live-" + lessonId
                + "','local-app']),0,2]));}</script></body></html>";
    }
}
