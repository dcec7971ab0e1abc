/*
 * Plays sounds through one MediaPlayer held by a lazily created shared instance. Each play method
 * reuses or recreates the player, resets it, sets an asset, a path or a local file as the source,
 * prepares it synchronously and registers listeners. The asset and local-file methods loop, while
 * the network method reports completion through a callback. stop releases the player and drops the
 * shared instance; release only frees the player.
 */
package com.dalriza.base.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.dalriza.base.base.BaseApplication;

import java.io.IOException;

/**
 * 播放辅助类
 */
public class SpeakServiceUtil {
    /**
     * Null after stop, release or a playback error; each play method creates a new one when it
     * finds null.
     */
    private MediaPlayer mMediaPlayer;//播放器对象
    private static SpeakServiceUtil mSpeakServiceUtil;
    /**
     * Static and set to the application by every constructor call; play uses it to open assets.
     */
    private static Context mContext;

    public SpeakServiceUtil() {
        mContext = BaseApplication.getInstance();
        this.mMediaPlayer = new MediaPlayer();
    }

    /**
     * Created on first call with no locking; stop sets the instance back to null.
     */
    public static SpeakServiceUtil getInstance() {
        if (mSpeakServiceUtil == null) {
            mSpeakServiceUtil = new SpeakServiceUtil();
        }
        return mSpeakServiceUtil;
    }

    /**
     * @param path 播放assets中文件
     */
    public void play(String path) {
        try {
            if (this.mMediaPlayer == null) {
                this.mMediaPlayer = new MediaPlayer();
            }
            this.mMediaPlayer.setLooping(true);
            if (this.mMediaPlayer.isPlaying()) {
                this.mMediaPlayer.reset();
            }
            this.mMediaPlayer.reset();//重置为初始状态
            //使用MediaPlayer加载指定的声音文件。
            AssetFileDescriptor fileDescriptor = mContext.getAssets().openFd(path);
            // Assets may be stored inside the APK, so the player gets the file descriptor plus the
            // offset and length of this asset's region within it.
            this.mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(),fileDescriptor.getLength());
            fileDescriptor.close();

            //准备声音
            mMediaPlayer.prepare();
            //让MediaPlayer播放声音
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    //让MediaPlayer播放声音
                    mediaPlayer.start();
                }
            });

            // Starts again whenever completion is reported, keeping the sound repeating.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });

            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                // Releases the player that failed and clears the field only if it still refers to
                // that player; returning true marks the error as handled, so the completion
                // listener is not called.
                @Override
                public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
                    arg0.release();
                    if (mMediaPlayer == arg0) {
                        mMediaPlayer = null;
                    }
                    return true;
                }
            });
        } catch (IOException e) {
            // An unreadable asset or failed prepare is only printed; other exceptions, such as
            // IllegalStateException, pass to the caller.
            e.printStackTrace();
        }
    }


    /**
     * @param path 播放网络音乐
     */
    public void playHttpMusic(String path, MusicStateListener listener) {
        // Plays a path once on the music stream; when playback completes, the listener's stop is
        // called, which is how callers learn the sound finished.
        try {
            if (this.mMediaPlayer == null) {
                this.mMediaPlayer = new MediaPlayer();
            }
            this.mMediaPlayer.reset();//重置为初始状态
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置音频流
            //使用MediaPlayer加载指定的声音文件。
            this.mMediaPlayer.setDataSource(path);
            //准备声音
            this.mMediaPlayer.prepare();//准备开始
            //让MediaPlayer播放声音
            this.mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mMediaPlayer.start();//开始播放
                }
            });

            //设置播放音频播放完成监听
            this.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    listener.stop();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param path 播放本地音频
     */
    public void playLocalMusic(String path) {
        // Same sequence as play, but the source is a path given directly to the player and the
        // music stream is selected.
        try {
            if (this.mMediaPlayer == null) {
                this.mMediaPlayer = new MediaPlayer();
            }
            this.mMediaPlayer.setLooping(true);
            if (this.mMediaPlayer.isPlaying()) {
                this.mMediaPlayer.reset();
            }
            this.mMediaPlayer.reset();//重置为初始状态
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //使用MediaPlayer加载指定的声音文件。
            this.mMediaPlayer.setDataSource(path);

            //准备声音
            mMediaPlayer.prepare();
            //让MediaPlayer播放声音
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    //让MediaPlayer播放声音
                    mediaPlayer.start();
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });

            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
                    arg0.release();
                    if (mMediaPlayer == arg0) {
                        mMediaPlayer = null;
                    }
                    return true;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // The player is stopped only while playing, but it is released and the shared instance is
        // cleared in every case.
        if (this.mMediaPlayer != null) {
            if (this.mMediaPlayer.isPlaying()) {//判断是否在播放
                this.mMediaPlayer.stop();//停止播放
                this.mMediaPlayer.reset();
            }
            this.mMediaPlayer.release();
            this.mMediaPlayer = null;
        }
        // Cleared even when no player exists, so the next getInstance always constructs a new
        // instance and player.
        mSpeakServiceUtil = null;
    }

    /**
     * 重置
     */
    public void reset() {
        if (this.mMediaPlayer != null) {
            this.mMediaPlayer.reset();//重置
        }
    }

    /**
     * 释放
     */
    public void release() {
        // Frees the player but keeps the shared instance, unlike stop; the next play call creates
        // a new player.
        if (this.mMediaPlayer != null) {
            this.mMediaPlayer.stop();//停止播放
            this.mMediaPlayer.release();//释放播放源
            this.mMediaPlayer = null;
        }
    }

    public interface MusicStateListener {
        void stop();//回调播完
    }
}
