package com.pelrirel.doman;

public enum OrentionParam {
	LANDSCAPE, PORTRAIT
}
