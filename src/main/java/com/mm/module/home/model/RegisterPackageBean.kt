/*
 * The gift pack of a new registration. No caller reads its fields.
 */
package com.mm.module.home.model

class RegisterPackageBean
