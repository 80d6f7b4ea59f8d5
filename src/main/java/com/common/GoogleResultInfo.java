package com.common;

import java.io.Serializable;

public class GoogleResultInfo implements Serializable {
}
