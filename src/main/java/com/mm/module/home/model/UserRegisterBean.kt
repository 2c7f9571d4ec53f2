/*
 * The registration reward state. No caller reads its fields.
 */
package com.mm.module.home.model

class UserRegisterBean
