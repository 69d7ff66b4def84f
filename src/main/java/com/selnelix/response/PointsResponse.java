/*
 * Holds a code and standings tables, each a group label with ranked rows of per-team points,
 * results and goal counts.
 */
package com.selnelix.response;

import java.util.List;

public class PointsResponse {
    public int code;
    public Data data;

    public static class Data {
        public List<Table> tables;
    }

    public static class Table {
        public String group;
        public List<Row> rows;
    }

    public static class Row {
        public int position;
        public String teamName;
        public String teamLogo;
        public int points;
        /**
         * Stored on its own; nothing here ties it to goals minus goalsAgainst.
         */
        public int goalDif;
        public int total;
        public int won;
        public int draw;
        public int loss;
        public int goals;
        public int goalsAgainst;
    }
}
