package com.melvevia.loginimwalletWl.Recharge.dto;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melvevia.loginimwalletWl.Util.dto.Operator;

import java.util.ArrayList;

// SHELL: filled by its issue.
public class ListScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ListScreenAdapter(ArrayList<Operator> list, Context context) {
    }

    public void filter(ArrayList<Operator> list) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
