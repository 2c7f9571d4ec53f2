/*
 * The forbidden-user check result. No caller reads its fields.
 */
package com.mm.common.data.model

class CheckUserBean
