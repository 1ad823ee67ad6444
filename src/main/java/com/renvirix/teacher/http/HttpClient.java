/*
 * Declares the network endpoints as a Retrofit interface; each method returns an RxJava Observable
 * of a DataBaseResponse that wraps the expected payload, and the nested Builder creates
 * implementations through BuildFactory. Builder makes two instances of the same interface against
 * two base URLs, one from getService and one from getChatService. The relative paths in the
 * annotations are resolved against whichever base the instance was built with. With Retrofit's
 * RxJava adapter nothing is sent when a method is called: the request goes out when the returned
 * Observable is subscribed, and each new subscription sends it again.
 */
package com.renvirix.teacher.http;

import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.entity.AnswerBean;
import com.renvirix.teacher.entity.BranchSchoolBean;
import com.renvirix.teacher.entity.ClassManagerBean;
import com.renvirix.teacher.entity.DataBaseResponse;
import com.renvirix.teacher.entity.FilterBean;
import com.renvirix.teacher.entity.HomeWorkByTopicBean;
import com.renvirix.teacher.entity.HomeWorkByXYBean;
import com.renvirix.teacher.entity.LessonIfoBean;
import com.renvirix.teacher.entity.LessonStudentBean;
import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.entity.MemberBean;
import com.renvirix.teacher.entity.RemarkBean;
import com.renvirix.teacher.entity.ScoreAnalyseBean;
import com.renvirix.teacher.entity.ScoreInfoBean;
import com.renvirix.teacher.entity.StdScoreBean;
import com.renvirix.teacher.entity.StudentAnalyseBean;
import com.renvirix.teacher.entity.TodayStatusBean;
import com.renvirix.teacher.entity.WebContentBean;
import com.renvirix.teacher.http.utils.BuildFactory;
import com.renvirix.teacher.room.ClassMessageRoomBean;
import com.renvirix.teacher.room.MessageBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpClient {

    /**
     * Shares its endpoint with listClassManagerClassByPage below; this variant adds the filter
     * fields plus page and limit as form values, while the other sends only teacherId.
     */
    @FormUrlEncoded
    @POST("educational/classmanager/listClassManagerClassByPage")
    Observable<DataBaseResponse<List<ClassManagerBean>>> listClassManagerClassByPageFilter(@Field("teacherId") String teacherId,
                                                                                           @Field("classLevel") String classLevel, @Field("schoolAreaId") String schoolAreaId, @Field("year") String year,
                                                                                           @Field("grade") String grade, @Field("coursetype") String coursetype, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("educational/classmanager/listClassManagerClassByPage")
    Observable<DataBaseResponse<List<ClassManagerBean>>> listClassManagerClassByPage(@Field("teacherId") String teacherId);

    @GET("datadict/multiply/BRANCH_SCHOOL,YEAR,GRADE,SUBJECT,COURSE_TYPE,CLASS_LEVEL/")
    Observable<DataBaseResponse<FilterBean>> getFilterValue(@Query("teacherId") String teacherId);

    @GET("datadict/SCHOOLAREA/")
    Observable<DataBaseResponse<List<BranchSchoolBean>>> getSchoolFilterValue(@Query("branch_school_id") String branch_school_id);

    /**
     * The Integer sits inside a DataBaseResponse that is itself the outer response's payload, so
     * callers unwrap twice.
     */
    @GET("educational/classmanager/getteacherUnreviseSum")
    Observable<DataBaseResponse<DataBaseResponse<Integer>>> getteacherUnreviseSum(@Query("teacherId") String teacherId);

    /**
     * The Java parameter userid is sent as teacherId, and the order is teacher then class, the
     * reverse of listBeforeNeedEditAnswer below, so positional calls must follow each signature.
     */
    @FormUrlEncoded
    @POST("educational/classmanager/listNeedCorrectAnswer")
    Observable<DataBaseResponse<List<HomeWorkByTopicBean>>> getTopicByTopic(@Field("teacherId") String userid,
                                                                            @Field("classid") String classid);

    @FormUrlEncoded
    @POST("educational/classmanager/listBeforeNeedEditAnswer")
    Observable<DataBaseResponse<List<HomeWorkByTopicBean>>> listBeforeNeedEditAnswer(@Field("classid") String classid,
                                                                                     @Field("teacherId") String userid, @Field("answerid") String answerid);

    @GET("UnReviseStdQuestList")
    Observable<DataBaseResponse<List<HomeWorkByXYBean>>> getTopicByXY(@Query("teacherId") String userid,
                                                                      @Query("sortFlag") String order, @Query("classid") String classid);

    /**
     * id fills the {id} segment of the path; Retrofit URL-encodes it and throws on a null value
     * rather than building the URL.
     */
    @GET("answer/{id}")
    Observable<DataBaseResponse<AnswerBean>> getStudentAnswer(@Path("id") String id, @Query("teacherId") String userid);

    /**
     * All question ids travel in one ids query value formatted by the caller, and the reply is a
     * list of WebContentBean.
     */
    @GET("questions")
    Observable<DataBaseResponse<List<WebContentBean>>> getQuestion(@Query("ids") String ids, @Query("teacherId") String userid);

    /**
     * Sends eight form fields, and several Java names differ from the keys sent: answerId goes as
     * id, remarks as remark, path as attachment, picturePath as upPicUrl and correctPath as
     * upCorrect.
     */
    @FormUrlEncoded
    @POST("educational/classmanager/submitCorrect")
    Observable<DataBaseResponse<Object>> submitCorrect(@Field("teacherId") String userid, @Field("id") String answerId, @Field("score") String score,
                                                       @Field("remark") String remarks, @Field("voitime") String voitime, @Field("attachment") String path,
                                                       @Field("upPicUrl") String picturePath, @Field("upCorrect") String correctPath);

    @FormUrlEncoded
    @POST("teacher/login")
    Observable<DataBaseResponse<MainData>> login(@Field("phone") String phone, @Field("pwd") String pwd, @Field("openid") String openid);

    /**
     * Same endpoint as findTeacherTodayStatus below; this form adds classId and date, while the
     * other sends teacherId alone.
     */
    @FormUrlEncoded
    @POST("educational/teacher/findTeacherTodayStatus")
    Observable<DataBaseResponse<TodayStatusBean>> findTeacherStatus(@Field("teacherId") String teacherId, @Field("classId") String classId, @Field("date") String date);

    @FormUrlEncoded
    @POST("educational/teacher/findTeacherTodayStatus")
    Observable<DataBaseResponse<TodayStatusBean>> findTeacherTodayStatus(@Field("teacherId") String teacherId);


    /**
     * stdids goes under the key stdIds as a single string, so several students must be packed into
     * it by the caller.
     */
    @FormUrlEncoded
    @POST("educational/sign/signorback")
    Observable<DataBaseResponse<JSONObject>> signorback(@Field("stdIds") String stdids, @Field("operation") String operation, @Field("lessonId") String lessonId);

    @FormUrlEncoded
    @POST("educational/sign/studentlistByLessonNumber")
    Observable<DataBaseResponse<List<LessonStudentBean>>> studentlistByLessonNumber(@Field("teacherId") String teacherId, @Field("classId") String classId, @Field("lessonNumber") int lessonNumber);

    @FormUrlEncoded
    @POST("educational/classmanager/getLessonByNumber")
    Observable<DataBaseResponse<LessonIfoBean>> getLessonByNumberInfo(@Field("classId") String classId, @Field("lessonNumber") int lessonNumber);

    @GET("live/getTeacherLiveUrl")
    Observable<DataBaseResponse<JSONObject>> getLiveUrl(@Query("teacherId") String teacherId, @Query("lessonId") String lessonId);

    @GET("teacher/selQuickcomment")
    Observable<DataBaseResponse<RemarkBean>> getQuickcomment(@Query("teacherId") String teacherId);

    @GET("teacher/delQuickcomment")
    Observable<DataBaseResponse<Object>> delQuickcomment(@Query("teacherId") String teacherId, @Query("commentid") String commentid);

    @FormUrlEncoded
    @POST("teacher/setQuickcomment")
    Observable<DataBaseResponse<RemarkBean>> setQuickcomment(@Field("teacherId") String teacherId, @Field("comment") String comment,
                                                             @Field("commentid") String id);

    /**
     * partyType is sent as partyTypeId and all three arguments are ints, whereas getScoreInfo
     * below sends a String under parttype.
     */
    @GET("student/score/sum")
    Observable<DataBaseResponse<ScoreAnalyseBean>> getScoreAnalyse(@Query("classId") int classId, @Query("partyTypeId") int partyType, @Query("lessonNumber") int lessonNumber);

    @GET("student/score/get")
    Observable<DataBaseResponse<ScoreInfoBean>> getScoreInfo(@Query("classId") int classId, @Query("parttype") String partytype, @Query("lessonNumber") int lessonNumber, @Query("stdid") String stdid);

    @GET("student/score/share")
    Observable<DataBaseResponse<StudentAnalyseBean>> getStudentAnalyse(@Query("classid") String classid, @Query("testid") String testid, @Query("stdid") String stdid);

    @POST("student/score/save")
    Observable<DataBaseResponse<Object>> saveScoreInfo(@Body JSONObject input);

    @GET("imgRecognition/stdlistByLessonNumber")
    Observable<DataBaseResponse<StdScoreBean>> stdlistByLessonNumber(@Query("classId") String classid, @Query("parttype") String partype, @Query("lessonNumber") String lessonNumber);

    class Builder {
        /**
         * Builds the client for the main service base URL through the shared BuildFactory
         * instance.
         */
        public static HttpClient getService() {
            return BuildFactory.getInstance().create(HttpClient.class, "https://www.teacher-service.example/service/");
        }

        /**
         * Builds the same interface against the chat base URL; the type does not restrict which
         * methods can be called on this instance, so callers choose the instance that matches the
         * path they call.
         */
        public static HttpClient getChatService() {
            return BuildFactory.getInstance().create(HttpClient.class, "http://203.0.113.10:7070/msg-dev/");
        }
    }

    //-------------------------------im聊天--------------------------------------------------------------

    @POST("user-chat/save")
    Observable<DataBaseResponse<JSONObject>> saveRoom(@Body JSONObject input);

    @POST("msg/send")
    Observable<DataBaseResponse<JSONObject>> send(@Body JSONObject input);

    @GET("user-chat/listUserChats")
    Observable<DataBaseResponse<List<ClassMessageRoomBean>>> getMemberChatList(@Query("userId") String userId);

    @GET("group/user-groups")
    Observable<DataBaseResponse<List<ClassMessageRoomBean>>> getGroupsRoom(@Query("userId") String userId);

    @GET("group/group-users")
    Observable<DataBaseResponse<List<MemberBean>>> getGroupMembers(@Query("groupId") String groupId);

    /**
     * lastMsgId is sent under the key lastAckMsgId; toMemberHistory below takes the same three
     * values and differs only in path.
     */
    @GET("msg/listUserUnAckMsg")
    Observable<DataBaseResponse<List<MessageBean>>> toMemberOffLine(@Query("froms") String froms,
                                                                    @Query("tos") String tos, @Query("lastAckMsgId") String lastMsgId);

    @GET("msg/listHistoryUserMsg")
    Observable<DataBaseResponse<List<MessageBean>>> toMemberHistory(@Query("froms") String froms,
                                                                    @Query("tos") String tos, @Query("lastAckMsgId") String lastMsgId);

    /**
     * The group variants take a groupId and the same lastAckMsgId key; toGroupHistory sends the
     * same pair to a different path.
     */
    @GET("msg/listGroupUnAckMsg")
    Observable<DataBaseResponse<List<MessageBean>>> toGroupOffLine(@Query("groupId") String groupId,
                                                                   @Query("lastAckMsgId") String lastMsgId);

    @GET("msg/listHistoryGroupMsg")
    Observable<DataBaseResponse<List<MessageBean>>> toGroupHistory(@Query("groupId") String groupId,
                                                                   @Query("lastAckMsgId") String lastMsgId);

    //-------------------------------im聊天--------------------------------------------------------------

}
