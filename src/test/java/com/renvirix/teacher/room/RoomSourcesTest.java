/*
 * Writes messages and chat rooms through Injection's two stores and reads them back through
 * callbacks. Each callback stores its answer in a field, and an empty answer becomes an empty
 * list. Host.waitFor idles the main looper until that field is no longer null, so each field is
 * set back to null before the next read of the same store.
 */
package com.renvirix.teacher.room;

import static org.junit.Assert.assertEquals;

import com.renvirix.teacher.host.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The chat store the room list and the chat room read back: messages by room, pages of 15, rooms per teacher. */
@RunWith(RobolectricTestRunner.class)
public class RoomSourcesTest {
    @Rule
    public Host host = new Host();

    private List<MessageBean> messages;
    private List<ClassMessageRoomBean> rooms;

    private MessageListCallback messageCallback() {
        return new MessageListCallback() {
            @Override
            public void getData(List<MessageBean> list) {
                messages = list;
            }

            @Override
            public void onDataNotAvailable() {
                // Turns no data into an empty list so the waiting loop still ends.
                messages = new ArrayList<>();
            }
        };
    }

    @Test
    public void messagesComeBackNewestPageFirstThenOlderPages() {
        for (int i = 1; i <= 20; i++) {
            MessageBean m = new MessageBean();
            // Only i = 1 and i = 3 go to G2, so G1 holds 18 messages: m2, m4, m5 and m6 through
            // m20.
            m.setTos(i % 2 == 0 || i > 4 ? "G1" : "G2");
            m.setFroms("1001");
            m.setContent("m" + i);
            // Creation times rise with i, so time order matches the numbers in the contents.
            m.setCreateDate(1000L * i);
            Injection.get().insertData(m);
        }
        Injection.get().getFirstMessage(messageCallback(), "G1");
        Host.waitFor(() -> messages != null);
        // Of G1's 18 messages, the 15 newest come back, m6 to m20 in ascending time. The 3 oldest
        // are left for the next page.
        assertEquals(15, messages.size());
        assertEquals("m6", messages.get(0).getContent());
        assertEquals("m20", messages.get(14).getContent());

        long oldest = messages.get(0).getCreateDate();
        messages = null;
        // Asks for G1 messages older than m6's time, 6000, which leaves m2, m4 and m5.
        Injection.get().getList(messageCallback(), oldest, "G1");
        Host.waitFor(() -> messages != null);
        assertEquals(3, messages.size());
        assertEquals("m2", messages.get(0).getContent());
    }

    @Test
    public void roomsAreListedPerTeacherUntilDeletedLocally() {
        // Two rooms of the same kind for different teachers, so listing for 1001 must return only
        // 8001.
        ClassMessageRoomBean group = room("8001", "G", "1001");
        ClassMessageRoomBean other = room("8002", "G", "1002");
        Injection.getRoom().insertData(group);
        Injection.getRoom().insertData(other);
        RoomListCallback callback = new RoomListCallback() {
            @Override
            public void getData(List<ClassMessageRoomBean> list) {
                rooms = list;
            }

            @Override
            public void onDataNotAvailable() {
                rooms = new ArrayList<>();
            }
        };
        Injection.getRoom().getList("1001", 0, callback);
        Host.waitFor(() -> rooms != null);
        assertEquals(1, rooms.size());
        assertEquals("8001", rooms.get(0).getGroupId());

        // After the delete, the same listing call returns no rooms for 1001.
        Injection.getRoom().deleteData(group, 1);
        rooms = null;
        Injection.getRoom().getList("1001", 0, callback);
        Host.waitFor(() -> rooms != null);
        assertEquals(0, rooms.size());
    }

    /**
     * A room whose tos is its own id and whose froms is its user, the same shape the socket tests
     * give a group room.
     */
    private static ClassMessageRoomBean room(String id, String chatType, String userId) {
        ClassMessageRoomBean room = new ClassMessageRoomBean();
        room.setGroupId(id);
        room.setChatType(chatType);
        room.setUserId(userId);
        room.setTos(id);
        room.setFroms(userId);
        return room;
    }
}
