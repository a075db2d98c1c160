/*
 * Process-wide store of recent HTTP records plus a small free list of entity objects for reuse.
 * The interceptor takes entities from obtain(), registers them with add() before the call
 * completes, and readers get snapshots from getRecords(); all instance methods synchronize on the
 * single instance. Once 100 records are held, each add() evicts the oldest.
 */
package com.evrivik.lib_common_business.network.records;

import java.util.ArrayList;
import java.util.List;

public class HttpRecordPool {
    private static HttpRecordPool instance;
    private final int maxRecordCount;
    private final int maxRecycledCount;
    /**
     * 缓存最近的请求数据
     */
    private List<HttpRecordEntity> records;
    private List<HttpRecordEntity> recycledEntities;

    private HttpRecordPool() {
        maxRecordCount = 100;
        maxRecycledCount = 20;
        records = new ArrayList<>();
        recycledEntities = new ArrayList<>();
    }

    /**
     * Static synchronization on the class makes the lazy creation happen once even when several
     * threads call this first.
     */
    public synchronized static HttpRecordPool getInstance() {
        if (instance == null) {
            instance = new HttpRecordPool();
        }
        return instance;
    }

    public synchronized void add(HttpRecordEntity recordEntity) {
        if (records.size()>=maxRecordCount){
            // E.g. with 100 records, adding the 101st removes index 0, so the list stays at 100;
            // the evicted entity is kept for reuse only while fewer than 20 are waiting, otherwise
            // it is dropped.
            HttpRecordEntity entity = records.remove(0);
            if (recycledEntities.size()<maxRecycledCount){
                recycledEntities.add(entity);
            }
        }
        records.add(recordEntity);
    }

    public synchronized void clear(){
        // Dropped records are not moved to the reuse list.
        records.clear();
    }

    public synchronized HttpRecordEntity obtain() {
        if (recycledEntities.size() > 0) {
            HttpRecordEntity entity = recycledEntities.remove(0);
            // Cleared on the way out, so reused entities carry no data from their earlier call.
            entity.clear();
            return entity;
        }
        return new HttpRecordEntity();
    }

    /**
     * A copy taken under the lock, so callers can walk it while calls are being recorded.
     */
    public synchronized  List<HttpRecordEntity> getRecords() {
        return new ArrayList<>(records);
    }
}
