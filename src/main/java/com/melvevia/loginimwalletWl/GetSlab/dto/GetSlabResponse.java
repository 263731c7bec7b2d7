/*
 * An empty class; its instances hold no fields and offer no methods.
 */
package com.melvevia.loginimwalletWl.GetSlab.dto;

public class GetSlabResponse {
}
