/*
 * A thin wrapper over Redis string values: it saves a value with an expiry and checks whether a
 * key exists.
 */
package com.boot.security.server.service;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class RedisService {

    @Autowired
    private StringRedisTemplate redisTemplate;

    public void save(String key, String value, long seconds) {
        // The key expires after the given number of seconds.
        redisTemplate.opsForValue().set(key, value, seconds, TimeUnit.SECONDS);
    }

    public boolean hasKey(String key) {
        // Boolean.TRUE.equals turns a null reply into false.
        return Boolean.TRUE.equals(redisTemplate.hasKey(key));
    }
}
