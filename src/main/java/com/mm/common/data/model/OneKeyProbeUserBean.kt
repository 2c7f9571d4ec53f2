/*
 * The one-key probe (today-fate) response. No caller reads its fields.
 */
package com.mm.common.data.model

class OneKeyProbeUserBean
