/*
 * A plain result of the today-fate send check. No caller reads its fields.
 */
package com.mm.common.data.model

class CommonResultBean
