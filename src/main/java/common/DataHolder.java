package common;

import model.SharedData;

public class DataHolder {
    public static SharedData sharedData = new SharedData();
}
