package model;

public class SharedData {
}
