/*
 * Holds process-wide session state in one object created when the class loads. It caches story and
 * mood lists, app info, and subscription, referral, promotion, meditation, room and UI flags.
 * Callers use plain getters and setters, so every caller shares the same values and the same list
 * objects. clearAll returns everything to its starting values except appInfoResponse. Extra
 * get-prefixed accessors expose some of the is-prefixed flags under a second naming style.
 */
package nozero.apps1.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nozero.apps1.data.model.AppInfoResponse;
import nozero.apps1.data.model.Promotion;
import nozero.apps1.data.model.finishmeditation.DataItem;
import nozero.apps1.data.model.mood.Mood;
import nozero.apps1.data.model.mood.MoodFactor;
import nozero.apps1.data.model.story.Story;

public class GlobalVar implements Serializable {

    /**
     * Single Ton For Global Var.
     *
     */

    private static final long serialVersionUID = 1L;
    /**
     * The public field and getInstance hand out this same object.
     */
    public static final GlobalVar instance = new GlobalVar();

    /**
     * Null until set, and clearAll sets it back to null.
     */
    private String classIdDownload;
    /**
     * The story and mood caches stay null until a setter stores a list. Callers then get that same
     * list object back, not a copy.
     */
    private List<Story> storyList = null;
    private List<Mood> moodList = null;
    /**
     * clearAll does not touch this field, so app info stays available after the rest of the state
     * is reset.
     */
    private AppInfoResponse.AppData appInfoResponse = null;
    /**
     * Every boolean flag starts false, and clearAll sets each one back to false.
     */
    private boolean isActive = false;
    private boolean isPremium = false;
    private boolean isSubscription = false;
    private boolean isPendingSubcription = false;
    private boolean isPendingMeditasi = false;
    private boolean isUpdateCounseling = false;
    /**
     * Strings such as this date and timeMeditasi are kept exactly as given; nothing in this class
     * parses them.
     */
    private String dateAssessmentTest = null;
    private String referralCode = null;
    private boolean isReferralFrom = false;
    private Promotion.DataPromo dataPromo = null;
    private ArrayList<DataItem> quoteData = null;
    /**
     * Boxed Long so that null can stand for no room, distinct from an id of 0.
     */
    private Long roomMember = null;
    private boolean peldavikLogin = false;
    /**
     * Null until set and after clearAll; the stored list is the caller's own object.
     */
    private List<Long> roomClient = null;
    private boolean isOpenState = false;
    private String timeMeditasi = null;
    /**
     * Separate from isPendingSubcription and isPendingMeditasi; each of the three is set and
     * cleared independently.
     */
    private boolean isPending = false;
    /**
     * Unlike the other lists, this one starts as an empty list and clearAll replaces it with a new
     * empty one. It therefore stays non-null unless setFaktorTemp(null) is called.
     */
    private ArrayList<MoodFactor.DataResult> faktorTemp = new ArrayList<>();
    private boolean isAppForeground = false;
    private boolean cobainKonseling = false;

    /**
     * Private, so instance is the only object code outside this class can obtain.
     */
    private GlobalVar() {
    }

    public static GlobalVar getInstance() {
        return instance;
    }

    /**
     * Resets every field to its initial value except appInfoResponse. Lists that callers obtained
     * earlier are not emptied; only the references stored here change.
     */
    public void clearAll(){
        this.storyList = null;
        this.moodList = null;
        this.isActive = false;
        this.isPremium = false;
        this.isSubscription = false;
        this.isPendingSubcription = false;
        this.isPendingMeditasi = false;
        this.isUpdateCounseling = false;
        this.dateAssessmentTest = null;
        this.referralCode = null;
        this.isReferralFrom = false;
        this.dataPromo = null;
        this.quoteData = null;
        this.roomMember = null;
        this.peldavikLogin = false;
        this.roomClient = null;
        this.isOpenState = false;
        this.timeMeditasi = null;
        this.isPending = false;
        this.classIdDownload = null;
        // A new list is created rather than clearing the old one, so a list a caller already holds
        // keeps its contents.
        this.faktorTemp = new ArrayList<>();
        this.isAppForeground = false;
        this.cobainKonseling = false;
    }

    public List<Story> getStoryList() {
        return storyList;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up here too.
     */
    public void setStoryList(List<Story> storyList) {
        this.storyList = storyList;
    }

    public AppInfoResponse.AppData getAppInfoResponse() {
        return appInfoResponse;
    }

    public void setAppInfoResponse(AppInfoResponse.AppData appInfoResponse) {
        this.appInfoResponse = appInfoResponse;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public List<Mood> getMoodList() {
        return moodList;
    }

    public void setMoodList(List<Mood> moodList) {
        this.moodList = moodList;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public boolean isReferralFrom() {
        return isReferralFrom;
    }

    public void setReferralFrom(boolean referralFrom) {
        isReferralFrom = referralFrom;
    }

    public Promotion.DataPromo getDataPromo() {
        return dataPromo;
    }

    public void setDataPromo(Promotion.DataPromo dataPromo) {
        this.dataPromo = dataPromo;
    }

    public ArrayList<DataItem> getQuoteData() {
        return quoteData;
    }

    public void setQuoteData(ArrayList<DataItem> quoteData) {
        this.quoteData = quoteData;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public boolean isSubscription() {
        return isSubscription;
    }

    public void setSubscription(boolean subscription) {
        isSubscription = subscription;
    }

    public boolean isPendingSubcription() {
        return isPendingSubcription;
    }

    public void setPendingSubcription(boolean pendingSubcription) {
        isPendingSubcription = pendingSubcription;
    }

    public boolean isPendingMeditasi() {
        return isPendingMeditasi;
    }

    public void setPendingMeditasi(boolean pendingMeditasi) {
        isPendingMeditasi = pendingMeditasi;
    }

    public boolean isUpdateCounseling() {
        return isUpdateCounseling;
    }

    public void setUpdateCounseling(boolean updateCounseling) {
        isUpdateCounseling = updateCounseling;
    }

    public String getDateAssessmentTest() {
        return dateAssessmentTest;
    }

    public void setDateAssessmentTest(String dateAssessmentTest) {
        this.dateAssessmentTest = dateAssessmentTest;
    }

    public Long getRoomMember() {
        return roomMember;
    }

    /**
     * Passing null clears the room. getRoomMember then returns null, and unboxing that to a long
     * would throw.
     */
    public void setRoomMember(Long roomMember) {
        this.roomMember = roomMember;
    }

    public boolean isPeldavikLogin() {
        return peldavikLogin;
    }

    public void setPeldavikLogin(boolean peldavikLogin) {
        this.peldavikLogin = peldavikLogin;
    }

    public List<Long> getRoomClient() {
        return roomClient;
    }

    public void setRoomClient(List<Long> roomClient) {
        this.roomClient = roomClient;
    }

    public boolean isOpenState() {
        return isOpenState;
    }

    public void setOpenState(boolean openState) {
        isOpenState = openState;
    }

    public String getTimeMeditasi() {
        return timeMeditasi;
    }

    public void setTimeMeditasi(String timeMeditasi) {
        this.timeMeditasi = timeMeditasi;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    public String getClassIdDownload() {
        return classIdDownload;
    }

    public void setClassIdDownload(String classIdDownload) {
        this.classIdDownload = classIdDownload;
    }

    /**
     * Returns the live list, so adding to it changes the stored faktorTemp directly.
     */
    public ArrayList<MoodFactor.DataResult> getFaktorTemp() {
        return faktorTemp;
    }

    /**
     * Replaces the reference. Passing null makes later getFaktorTemp calls return null.
     */
    public void setFaktorTemp(ArrayList<MoodFactor.DataResult> faktorTemp) {
        this.faktorTemp = faktorTemp;
    }

    public boolean isAppForeground() {
        return isAppForeground;
    }

    public void setAppForeground(boolean appForeground) {
        isAppForeground = appForeground;
    }

    public boolean isCobainKonseling() {
        return cobainKonseling;
    }

    public void setCobainKonseling(boolean cobainKonseling) {
        this.cobainKonseling = cobainKonseling;
    }

    // Kotlin callers also read and write these flags under their plain names (x.pending = ...).
    public boolean getPending() { return isPending; }
    /**
     * Only pending, premium, active, appForeground and referralFrom get these twins. The other
     * flags have just their is-prefixed getter.
     */
    public boolean getPremium() { return isPremium; }
    public boolean getActive() { return isActive; }
    public boolean getAppForeground() { return isAppForeground; }
    public boolean getReferralFrom() { return isReferralFrom; }
}
