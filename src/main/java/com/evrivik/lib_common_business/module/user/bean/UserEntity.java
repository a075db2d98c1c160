package com.evrivik.lib_common_business.module.user.bean;

/**
 * Has no members, so an instance carries no data.
 */
public class UserEntity {
}
