package com.vellanex.combobotnyandzoology;

/**
 * One row of the scroll list. ScrollAdapter reads only how many there are.
 */
public class MyBean {
}
