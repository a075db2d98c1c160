/*
 * Keeps FeedAdDelegate objects that still hold a rendered feed ad so they can be handed out again,
 * up to a use limit per delegate. acquire reuses the oldest cached delegate or creates a new one.
 * recycle caches a delegate only if it still has a view and uses left, after detaching its
 * listeners and view. clear releases everything.
 */
package com.evrivik.lib_common_business.module.ads;

import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_base.utils.ViewUtils;
import com.evrivik.lib_common_business.router.ConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流对象池。
 * 把FeedAdDelegate统一放在对象池中，手动管理，创建、复用、destroy；
 */
public class FeedAdPool
{

    /**
     * Set to null by clear, so clear has to be the last call made on a pool.
     */
    private List<FeedAdDelegate> cache;

    /**
     * Example: a new delegate starts at 1. Reuse through acquire takes it to 2, 3, 4, 5 and then
     * 6, and at 6 recycle releases it, so it is handed out six times in all.
     */
    private int maxUseCount = 6;

    public FeedAdPool() {
        this.cache = new ArrayList<>();
        // 提前获取广告服务
        ConfigManager.getInstance().getAdProvider();
    }

    public void clear(){
        if (cache!=null){
            for (FeedAdDelegate delegate : cache) {
                delegate.release();
            }
            cache.clear();
            cache = null;
        }
    }


    public FeedAdDelegate acquire(BaseActivity activity){

        FeedAdDelegate acquireAdDelegate = null;
        if (cache.size()>0){
            // Takes from the front, so the delegate cached longest is reused first. A reused
            // delegate keeps the activity it was built with; the activity argument only applies to
            // a newly created delegate.
            acquireAdDelegate = cache.remove(0);
            if (acquireAdDelegate.getUseCount()>=maxUseCount){
                acquireAdDelegate = null;
            } else {
                acquireAdDelegate.incrementUseCount();
            }
        }
        if (acquireAdDelegate==null){
            acquireAdDelegate =new FeedAdDelegate(activity);
            acquireAdDelegate.setUseCount(1);
        }
        return acquireAdDelegate;
    }


    public void recycle(FeedAdDelegate feedAdDelegate){

        if (feedAdDelegate!=null){

            // With no rendered view there is nothing worth reusing, and at the limit the delegate
            // has no uses left; either way it is released instead of cached.
            if (feedAdDelegate.getAdView()==null || feedAdDelegate.getUseCount()>=maxUseCount){
                feedAdDelegate.release();
            } else {
                // The old caller's listeners are dropped and the view is taken off its old parent
                // so the next acquirer can attach its own listeners and container.
                feedAdDelegate.setLoadListener(null);
                feedAdDelegate.setInteractionListener(null);
                ViewUtils.removeFromParent(feedAdDelegate.getAdView());
                cache.add(feedAdDelegate);
            }
        }

    }



}
