/*
 * Tests DataSystemMsgAdapter, the store behind the system-message list. Three messages for two
 * recipients are inserted in one batch. Each recipient's messages must read back newest first, the
 * count must cover every row, and removal must work by the local _id.
 */
package com.renvirix.teacher.view.message.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvirix.teacher.view.message.SystemMsgModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The store the system-message list rests on: systemmsg_tb in ftmsg.db. */
@RunWith(RobolectricTestRunner.class)
public class DataSystemMsgAdapterTest {

    private static SystemMsgModel.SystemMsgM msg(String id, String tos, String createTime) {
        SystemMsgModel.SystemMsgM m = new SystemMsgModel.SystemMsgM();
        m.id = id;
        m.tos = tos;
        m.createTime = createTime;
        m.updateTime = createTime;
        // Every other text column is filled with "", so no field is left null on insert.
        m.createUser = m.updateUser = m.dataStatus = m.froms = m.status = "";
        m.content = "{}";
        m.msgType = "tk_1";
        m.chatType = "S";
        return m;
    }

    @Test
    public void storesBatchReadsNewestFirstPerTeacherAndRemovesByLocalId() {
        DataSystemMsgAdapter store = new DataSystemMsgAdapter(RuntimeEnvironment.getApplication());
        assertTrue(store.insertBySql(Arrays.asList(
                msg("1", "T1", "2024-01-01 08:00:00"),
                msg("3", "T1", "2024-01-03 08:00:00"),
                msg("2", "T2", "2024-01-02 08:00:00"))));

        // findAll filters by tos: only T1's two messages, newest createTime first, so "3" then
        // "1".
        List<SystemMsgModel.SystemMsgM> mine = store.findAll("T1");
        assertEquals(2, mine.size());
        assertEquals("3", mine.get(0).id);
        assertEquals("1", mine.get(1).id);
        // getAllLins counts rows of every recipient: 3.
        assertEquals(3, store.getAllLins());

        // Removal goes by the store's own _id, not by the message id.
        store.remove(mine.get(0)._id);
        assertEquals(Arrays.asList("1"), ids(store.findAll("T1")));
    }

    private static List<String> ids(List<SystemMsgModel.SystemMsgM> list) {
        String[] ids = new String[list.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = list.get(i).id;
        return Arrays.asList(ids);
    }
}
