/*
 * Process-wide singleton that creates and hands out SharedPreferences-backed stores for user data,
 * common data and time data, kept in a SparseArray under fixed int keys. initInApp must run once
 * before user() or common() is used, since get() throws until the instance exists. Sp gives each
 * subclass its own preference file and commits every write at once.
 */
package dream.style.club.miaoy.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.SparseArray;

import dream.style.club.miaoy.com.My;

public final class SpGo {

    private final static int DATA_USER = 0;
    private final static int DATA_CITY = 1;
    private final static int DATA_TIME = 2;


    /**
     * Keys are DATA_USER, DATA_CITY and DATA_TIME; DATA_CITY holds the Common store.
     */
    private SparseArray<Sp> data = new SparseArray<>();
    private static SpGo spGo;

    static synchronized SpGo get(){
        if(spGo == null) throw new RuntimeException("please init first!");
        return spGo;
    }

    private SpGo(){

    }
    
    /**
     * Later calls return the existing instance and ignore their argument. spGo is assigned before
     * initData runs, because initData reaches the stores through get().
     */
    public static synchronized SpGo initInApp(Application application){
        if(spGo == null){
            spGo = new SpGo();
            spGo.initData(application);
        }
        return spGo;
    }

    private void initData(Application application){
        // Each store is created only if its key is still empty.
        if(get().getUser() == null) get().putData(DATA_USER, new User(application));
        if(get().getCommon() == null) get().putData(DATA_CITY, new Common(application));
        if(get().getTime() == null) get().putData(DATA_TIME, new Time(application));
    }

    private void putData(int key, Sp sp){
        data.put(key, sp);
    }

    /**
     * The cast is unchecked, so asking for a key with the wrong store type fails with
     * ClassCastException where the caller assigns the result.
     */
    private <T extends Sp> T getData(int key){
        return (T) data.get(key);
    }

    private User getUser(){
        return getData(DATA_USER);
    }

    public static User user(){
        return get().getUser();
    }

    private Common getCommon(){
        return getData(DATA_CITY);
    }

    public static Common common(){
        return get().getCommon();
    }

    private Time getTime(){
        return getData(DATA_TIME);
    }

    private static Time time(){
        return get().getTime();
    }

    static class Sp{
        private SharedPreferences.Editor editor;
        private SharedPreferences mSharedPreferences;
        private String TAG;

        Sp(Context context){
            // The file name is the runtime class name, so User, Time and Common each read and
            // write a separate file.
            mSharedPreferences = context.getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
            // One editor is kept for the store's whole life; every setter calls commit, which
            // writes synchronously.
            editor = mSharedPreferences.edit();
            TAG = getClass().getSimpleName();
        }

        void setString(String key, String value) {
            editor.putString(key, value).commit();
        }

        void setFloat(String key, float value) {
            editor.putFloat(key, value).commit();
        }

        /**
         * Missing keys give 0, an empty string, or the caller's default for booleans.
         */
        float getFloat(String key) {
            return mSharedPreferences.getFloat(key, 0);
        }

        String getString(String key) {
            return mSharedPreferences.getString(key, "");
        }

        void setBoolean(String key, Boolean value) {
            editor.putBoolean(key, value).commit();
        }

        Boolean getBoolean(String key, boolean def) {
            return mSharedPreferences.getBoolean(key, def);
        }

        void setInt(String key, int value) {
            editor.putInt(key, value).commit();
        }

        int getInt(String key) {
            return mSharedPreferences.getInt(key, 0);
        }

        void clear() {
            editor.clear().commit();
        }

        void setLong(String key, long value) {
            editor.putLong(key, value).commit();
        }

        long getLong(String key) {
            return mSharedPreferences.getLong(key, 0);
        }

        boolean isContains(String key) {
            return mSharedPreferences.contains(key);
        }

        void log(String msg) {
            if (My.DEBUG) Log.e(TAG, msg);
        }
    }
}
